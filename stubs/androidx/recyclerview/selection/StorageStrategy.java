// Stand-in for androidx.recyclerview:recyclerview-selection (not served): the members the app calls.
package androidx.recyclerview.selection;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.LinkedHashSet;

/**
 * Writes a selection into a Bundle and reads it back.
 */
public abstract class StorageStrategy<K> {

    static final String KEYS = "androidx.recyclerview.selection.keys";

    public static StorageStrategy<String> createStringStorage() {
        return new StorageStrategy<String>() {
            @Override
            public Bundle asBundle(Selection<String> selection) {
                final Bundle bundle = new Bundle();
                bundle.putStringArrayList(KEYS, new ArrayList<>(selection.keys));
                return bundle;
            }

            @Override
            public Selection<String> asSelection(Bundle state) {
                final ArrayList<String> keys = state.getStringArrayList(KEYS);
                return keys == null ? null : new Selection<>(new LinkedHashSet<>(keys));
            }
        };
    }

    public abstract Bundle asBundle(Selection<K> selection);

    /** The selection held by the bundle, or null when it holds none. */
    public abstract Selection<K> asSelection(Bundle state);
}
