/*
 * Recursively deletes a file or directory tree, children first, because a directory must be empty
 * before it can be deleted. The quiet entry point ignores every failure, and a missing file is
 * skipped.
 */
package lanviria.util;

import java.io.File;
import java.io.IOException;

public class FileUtil {

    private static void delete(File file, boolean closeQuietly) throws IOException {
        if (!file.exists())
            return;
        if (file.isDirectory()) {
            final File[] files = file.listFiles();
            // listFiles returns null when the directory cannot be listed; in quiet mode the method
            // just stops here, and otherwise it throws.
            if (files == null) {
                if (!closeQuietly)
                    throw new IOException("can't list " + file);
                else
                    return;
            }
            for (final File child : files) {
                delete(child, closeQuietly);
            }
        }
        if (!file.delete() && !closeQuietly) {
            throw new IOException("failed to delete " + file);
        }
    }

    public static void deleteQuietly(File toDelete) {
        try {
            delete(toDelete, true);
        } catch (IOException ignored) {
        }
    }
}
