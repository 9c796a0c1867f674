/*
 * Exposes AndroidModule.provideContext as a Dagger Factory, with null results rejected by
 * Preconditions.checkNotNull.
 */
package lanviria.dagger;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideContextFactory implements Factory<Context> {
    private final AndroidModule module;

    public AndroidModule_ProvideContextFactory(AndroidModule module) {

        this.module = module;
    }

    @Override
    public Context get() {
        // Nothing is cached here: each get calls the module again, so whether callers share one
        // Context depends on what App.getContext returns.
        return proxyProvideContext(module);
    }

    public static AndroidModule_ProvideContextFactory create(AndroidModule module) {
        return new AndroidModule_ProvideContextFactory(module);
    }

    public static Context proxyProvideContext(AndroidModule instance) {
        return Preconditions.checkNotNull(instance.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
