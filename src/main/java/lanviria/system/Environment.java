/*
 * Deprecated accessors for app ID, named cache files, debug flag and version info.
 */
package lanviria.system;

import java.io.File;

@Deprecated
public interface Environment {
    String applicationID();

    File getCache(String name);

    boolean isDebug();

    String version();

    int versionCode();
}
