/*
 * Adapts AndroidModule.provideConnectionSource to Dagger's Factory: get calls a static helper that
 * invokes the module method and throws NullPointerException with the given message if it returns
 * null.
 */
package lanviria.dagger;

import com.j256.ormlite.support.ConnectionSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideConnectionSourceFactory implements Factory<ConnectionSource> {
    private final AndroidModule module;

    public AndroidModule_ProvideConnectionSourceFactory(AndroidModule module) {

        this.module = module;
    }

    @Override
    public ConnectionSource get() {
        return proxyProvideConnectionSource(module);
    }

    public static AndroidModule_ProvideConnectionSourceFactory create(AndroidModule module) {
        return new AndroidModule_ProvideConnectionSourceFactory(module);
    }

    /**
     * Static so a caller holding a module can obtain the value without constructing a factory.
     */
    public static ConnectionSource proxyProvideConnectionSource(AndroidModule instance) {
        return Preconditions.checkNotNull(instance.provideConnectionSource(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
