package lanviria.platform;

import android.app.Application;

import dagger.Module;
import dagger.Provides;

import lanviria.preferences.LanviriaPreferences;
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

}
