/*
 * Exposes AndroidModule.provideSharedPreferences as a Dagger Factory: each get resolves a Context,
 * and the module returns that context's default SharedPreferences, with null rejected.
 */
package lanviria.dagger;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class AndroidModule_ProvideSharedPreferencesFactory implements Factory<SharedPreferences> {
    private final AndroidModule module;
    /**
     * Asked on every get; the preferences read depend on which Context it yields.
     */
    private final Provider<Context> contextProvider;

    public AndroidModule_ProvideSharedPreferencesFactory(AndroidModule module, Provider<Context> contextProvider) {

        this.module = module;
        this.contextProvider = contextProvider;
    }

    @Override
    public SharedPreferences get() {
        // The context is resolved before the module runs, so a failure in the context chain stops
        // here.
        return proxyProvideSharedPreferences(module, contextProvider.get());
    }

    public static AndroidModule_ProvideSharedPreferencesFactory create(AndroidModule module, Provider<Context> contextProvider) {
        return new AndroidModule_ProvideSharedPreferencesFactory(module, contextProvider);
    }

    public static SharedPreferences proxyProvideSharedPreferences(AndroidModule instance, Context context) {
        return Preconditions.checkNotNull(instance.provideSharedPreferences(context), "Cannot return null from a non-@Nullable @Provides method");
    }
}
