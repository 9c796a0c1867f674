/*
 * Supplies Environment facts from an Android Application: a writable cache directory, the app's
 * version name and version code (both read through PackageUtils), the package name, and a debug
 * flag that is always false.
 */
package lanviria.platform;

import android.app.Application;

import androidx.annotation.Nullable;
import androidx.core.os.EnvironmentCompat;

import java.io.File;

import lanviria.system.Environment;
import lanviria.util.PackageUtils;

@Deprecated
class AndroidEnvironment implements Environment {
    private final Application application;

    AndroidEnvironment(final Application application) {
        this.application = application;
    }

    /**
     * Prefers a subdirectory of the external cache, but only when that storage reports
     * MEDIA_MOUNTED; otherwise it falls back to the internal cache directory. The directory is
     * created if it is absent. Returns null when the directory cannot be created or is not
     * writable.
     */
    @Override
    @Nullable
    public File getCache(final String name) {
        File base = null;
        // An ArrayIndexOutOfBoundsException from getExternalCacheDir is swallowed. That leaves
        // base null, so the internal cache directory is used instead.
        try {
            base = application.getExternalCacheDir();
        } catch (ArrayIndexOutOfBoundsException e) {
            // nothing to do here.
        }
        File cacheDir = null;

        if (base != null) {
            final String state = EnvironmentCompat.getStorageState(base);
            if (android.os.Environment.MEDIA_MOUNTED.equals(state)) {
                cacheDir = new File(base, name);
            }
        }

        if (cacheDir == null) {
            cacheDir = new File(application.getCacheDir(), name);
        }

        if (!cacheDir.exists() && !cacheDir.mkdirs()) {
            return null;
        }
        if (!cacheDir.canWrite()) {
            return null;
        }
        return cacheDir;
    }

    @Override
    public String version() {
        return PackageUtils.getApplicationVersion(application);
    }

    @Override
    public int versionCode() {
        return PackageUtils.getApplicationCodeVersion(application);
    }

    @Override
    public String applicationID() {
        return this.application.getPackageName();
    }

    @Override
    public boolean isDebug() {
        return false;
    }
}
