/*
 * Binds PushTokenProvider to FcmPushTokenProvider wherever the interface is injected.
 */
package lanviria.push;

import dagger.Binds;
import dagger.Module;

@Module
public abstract class PushModule {

    @Binds
    abstract PushTokenProvider providePushTokenProvider(FcmPushTokenProvider provider);
}
