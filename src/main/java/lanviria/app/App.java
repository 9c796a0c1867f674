package lanviria.app;

import android.content.Context;

import javax.inject.Inject;

import lanviria.analytics.ErrorReporter;
import lanviria.bus.Bus;
import lanviria.dagger.AppComponent;
import lanviria.dagger.AppModule;
import lanviria.dagger.DaggerAppComponent;
import lanviria.database.LanviriaRoomDatabase;
import lanviria.jobv2.LanviriaJobCreator;
import lanviria.logging.Log;
import lanviria.logging.Logger;
import lanviria.push.PushManager;
import lanviria.udpates.LanviriaUpdater;

/**
 * The older classes' view of the Application: App.get(context).component() gives them the older
 * graph (lanviria.dagger.AppComponent), built once from this application.
 */
public abstract class App extends BaseApplication {

    private static App instance;

    private AppComponent component;

    @Inject LanviriaJobCreator jobCreator;
    @Inject Log lanviriaJobLog;
    @Inject Log logcatLog;
    @Inject LanviriaUpdater lanviriaUpdater;
    @Inject Logger logger;
    @Inject PushManager pushManager;
    @Inject Bus bus;
    @Inject LanviriaRoomDatabase db;
    @Inject ErrorReporter errorReporter;

    public static App get(Context context) {
        return (App) context.getApplicationContext();
    }

    public static Context getContext() {
        return instance;
    }

    @Override
    public void onCreate() {
        instance = this;
        super.onCreate();
    }

    public synchronized AppComponent component() {
        if (component == null) {
            component = DaggerAppComponent.builder().appModule(new AppModule(this)).build();
        }
        return component;
    }
}
