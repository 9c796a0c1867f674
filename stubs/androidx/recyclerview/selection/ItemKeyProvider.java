// Stand-in for androidx.recyclerview:recyclerview-selection (not served): the members the app calls.
package androidx.recyclerview.selection;

/**
 * Maps adapter positions to selection keys and back.
 */
public abstract class ItemKeyProvider<K> {

    /** Keys of every item can be looked up, whether its view is bound or not. */
    public static final int SCOPE_MAPPED = 0;
    /** Keys are known only for items whose views are bound. */
    public static final int SCOPE_CACHED = 1;

    protected ItemKeyProvider(int scope) {
    }

    /** The key of the item at the position, or null if it has none. */
    public abstract K getKey(int position);

    /** The adapter position of the item with the key, or RecyclerView.NO_POSITION. */
    public abstract int getPosition(K key);
}
