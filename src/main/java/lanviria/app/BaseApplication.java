/*
 * Application based on MultiDexApplication; onCreate adds nothing beyond the superclass.
 */
package lanviria.app;

import androidx.multidex.MultiDexApplication;

public class BaseApplication extends MultiDexApplication {

    @Override
    public void onCreate() {
        super.onCreate();
    }
}
