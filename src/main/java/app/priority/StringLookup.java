package app.priority;

import kotlin.jvm.internal.Intrinsics;

import lanviria.app.LanviriaApp;

public final class StringLookup {
    public static String getString2(LanviriaApp.Companion companion, int res, String msg) {
        // Resolves the string through the application-wide context held by the companion.
        String string = companion.getContext().getString(res);
        Intrinsics.checkNotNullExpressionValue(string, msg);
        return string;
    }
}
