/*
 * Resolves a string resource through the context held by the application companion.
 */
package app.priority;

import lanviria.app.LanviriaApp;

public final class StringLookup {
    public static String getString2(LanviriaApp.Companion companion, int res) {
        return companion.getContext().getString(res);
    }
}
