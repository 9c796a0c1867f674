package lanviria.text;

import java.util.Locale;

public class ByteCountFormat {
    /**
     * A byte count with one decimal in the largest unit that keeps it at or above one: units of
     * 1000 (kB, MB, ...) when si is set, else units of 1024 (KiB, MiB, ...).
     */
    public static String humanReadableByteCount(long bytes, boolean si) {
        int unit = si ? 1000 : 1024;
        if (bytes < unit) {
            return bytes + " B";
        }
        int exp = (int) (Math.log(bytes) / Math.log(unit));
        String prefix = (si ? "kMGTPE" : "KMGTPE").charAt(exp - 1) + (si ? "" : "i");
        return String.format(Locale.US, "%.1f %sB", bytes / Math.pow(unit, exp), prefix);
    }
}
