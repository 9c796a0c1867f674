/*
 * Binds the lanviria.system interfaces to Android-backed implementations, each built from the
 * injected Application. The methods carry no scope annotation, so Dagger calls them again for each
 * request and each request gets a new wrapper.
 */
package lanviria.platform;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

import lanviria.preferences.LanviriaPreferences;
import lanviria.system.ClipboardManager;
import lanviria.system.ContentResolver;
import lanviria.system.Device;
import lanviria.system.Environment;

@Module
public class PlatformModule {

    @Provides
    Environment provideEnvironment(final Application application) {
        return new AndroidEnvironment(application);
    }

    @Provides
    Device provideDevice(final Application application, final LanviriaPreferences preferences) {
        return new AndroidDevice(application, preferences);
    }

    @Provides
    ClipboardManager provideClipboardManager(final Application application) {
        // Fully qualified because the imported ClipboardManager is the app's own interface.
        // getSystemService returns Object, so the cast selects Android's clipboard service.
        return new AndroidClipboardManager(
                (android.content.ClipboardManager) application.getSystemService(Context.CLIPBOARD_SERVICE));
    }

    @Provides
    ContentResolver provideContentResolver(final Application application) {
        return new AndroidContentResolver(application.getContentResolver());
    }

}
