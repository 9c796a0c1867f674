/*
 * Exposes AndroidModule.provideViewScheduler as a Dagger Factory that resolves a MainScheduler
 * from its provider on every get and hands it to the module, which wraps it in a new
 * ViewScheduler.
 */
package lanviria.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import lanviria.util.rxjava.MainScheduler;
import lanviria.util.rxjava.ViewScheduler;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideViewSchedulerFactory implements Factory<ViewScheduler> {
    private final AndroidModule module;
    /**
     * Whether view schedulers share one MainScheduler depends on this provider, since get asks it
     * anew each time.
     */
    private final Provider<MainScheduler> mainProvider;

    public AndroidModule_ProvideViewSchedulerFactory(AndroidModule module, Provider<MainScheduler> mainProvider) {

        this.module = module;
        this.mainProvider = mainProvider;
    }

    @Override
    public ViewScheduler get() {
        return proxyProvideViewScheduler(module, mainProvider.get());
    }

    public static AndroidModule_ProvideViewSchedulerFactory create(AndroidModule module, Provider<MainScheduler> mainProvider) {
        return new AndroidModule_ProvideViewSchedulerFactory(module, mainProvider);
    }

    /**
     * Throws NullPointerException if the module returns null.
     */
    public static ViewScheduler proxyProvideViewScheduler(AndroidModule instance, MainScheduler main) {
        return Preconditions.checkNotNull(instance.provideViewScheduler(main), "Cannot return null from a non-@Nullable @Provides method");
    }
}
