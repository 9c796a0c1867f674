// Stand-in for Firebase App Indexing's Action (firebase-appindexing is not served): a viewed
// item's action type, name and URL.
package com.google.firebase.appindexing;

public class Action {
    public final String type;
    public final String name;
    public final String url;

    Action(String type, String name, String url) {
        this.type = type;
        this.name = name;
        this.url = url;
    }

    @Override
    public String toString() {
        return type + " " + name + " " + url;
    }

    public static class Builder {
        public static final String VIEW_ACTION = "ViewAction";

        private final String type;
        private String name;
        private String url;

        public Builder(String type) {
            this.type = type;
        }

        public Builder setObject(String name, String url) {
            this.name = name;
            this.url = url;
            return this;
        }

        /**
         * Builds without setObject, leaving name and url null; the SDK's build requires setObject
         * first.
         */
        public Action build() {
            return new Action(type, name, url);
        }
    }
}
