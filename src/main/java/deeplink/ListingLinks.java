package deeplink;

import android.net.Uri;

import java.net.URI;

public final class ListingLinks {

    @Deprecated
    public static ListingLink forItemId(String id) {
        // The id is appended as it is, so a null id gives /item/null.
        return new ListingLink("/item/" + id);
    }

    public static class ListingLink {

        public final String path;

        public ListingLink(String path) {
            this.path = path;
        }

        public Uri toUri() {
            return Uri.parse("https://www.marketplace.example" + path);
        }

        /**
         * For /item/42, index 0 is item and index 1 is 42, and an index past the end throws.
         */
        public String pathSegment(int index) {
            return toUri().getPathSegments().get(index);
        }

        /**
         * Get deeplink depending on a specific scheme (HTTPS or APP)
         *
         * @param scheme 1 for HTTPS, any other value for APP
         */
        public java.net.URI toUriForScheme(int scheme) {
            final String origin;

            switch (scheme) {
                case 1:
                    origin = "https://www.marketplace.example";
                    break;
                default:
                    origin = "app://lanviria";
                    break;
            }

            return java.net.URI.create(origin + path);
        }
    }

}
