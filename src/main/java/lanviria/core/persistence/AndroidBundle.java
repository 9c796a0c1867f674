/*
 * Adapts an Android platform Bundle to the Bundle interface, storing and reading serializable
 * values by key in the wrapped platform bundle.
 */
package lanviria.core.persistence;

import java.io.Serializable;

@Deprecated
final class AndroidBundle implements Bundle {
    private final android.os.Bundle bundle;

    private AndroidBundle(android.os.Bundle bundle) {
        this.bundle = bundle;
    }

    @Override
    public Bundle put(String key, Serializable value) {
        // put returns this so that calls can be chained.
        bundle.putSerializable(key, value);
        return this;
    }

    @Override
    public <T extends Serializable> T getSerializable(String key) {
        //noinspection unchecked
        return (T) bundle.getSerializable(key);
    }

    static Bundle wrap(android.os.Bundle bundle) {
        return new AndroidBundle(bundle);
    }
}
