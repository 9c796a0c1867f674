/*
 * Dagger module that hands out the Application passed to its constructor, both as Application and
 * as Context, so both bindings resolve to that one instance.
 */
package lanviria.dagger;

import android.app.Application;
import android.content.Context;

import dagger.Module;
import dagger.Provides;

@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    Context provideContext() {
        return provideApplication();
    }

    @Provides
    Application provideApplication() {
        return application;
    }
}
