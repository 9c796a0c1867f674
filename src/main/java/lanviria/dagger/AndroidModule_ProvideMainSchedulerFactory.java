/*
 * Exposes AndroidModule.provideMainScheduler as a Dagger Factory with no dependencies; each get
 * asks the module for a new MainScheduler around AndroidSchedulers.mainThread and rejects null.
 */
package lanviria.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanviria.util.rxjava.MainScheduler;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideMainSchedulerFactory implements Factory<MainScheduler> {
    private final AndroidModule module;

    public AndroidModule_ProvideMainSchedulerFactory(AndroidModule module) {

        this.module = module;
    }

    @Override
    public MainScheduler get() {
        // No caching here, so each call produces a separate MainScheduler object unless something
        // above this factory caches it.
        return proxyProvideMainScheduler(module);
    }

    public static AndroidModule_ProvideMainSchedulerFactory create(AndroidModule module) {
        return new AndroidModule_ProvideMainSchedulerFactory(module);
    }

    public static MainScheduler proxyProvideMainScheduler(AndroidModule instance) {
        return Preconditions.checkNotNull(instance.provideMainScheduler(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
