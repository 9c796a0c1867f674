/*
 * Exposes AndroidModule.provideLogcatLog as a Dagger Factory for Log, calling the module anew at
 * each get and rejecting null.
 */
package lanviria.dagger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import lanviria.logging.Log;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideLogcatLogFactory implements Factory<Log> {
    private final AndroidModule module;

    public AndroidModule_ProvideLogcatLogFactory(AndroidModule module) {

        this.module = module;
    }

    @Override
    public Log get() {
        // No dependencies: the module builds a new LogcatLog on every call.
        return proxyProvideLogcatLog(module);
    }

    public static AndroidModule_ProvideLogcatLogFactory create(AndroidModule module) {
        return new AndroidModule_ProvideLogcatLogFactory(module);
    }

    /**
     * Throws NullPointerException with the message below if the module returns null.
     */
    public static Log proxyProvideLogcatLog(AndroidModule instance) {
        return Preconditions.checkNotNull(instance.provideLogcatLog(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
