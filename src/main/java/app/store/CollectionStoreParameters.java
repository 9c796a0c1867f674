/*
 * Holds the collection a collection-backed store is set up from; it refuses null at construction,
 * copies on read and prints the contents in toString.
 */
package app.store;

import java.util.ArrayList;
import java.util.Collection;

public class CollectionStoreParameters implements StoreParameters {
    public Collection collection;

    public CollectionStoreParameters(Collection collection) {
        // Null is refused here, so the collection field is set to a non-null value by
        // construction.
        if (collection == null) {
            throw new NullPointerException("collection cannot be null");
        }
        this.collection = collection;
    }

    // Returns a copy so callers cannot modify the stored collection.
    public Collection getCollection() {
        return new ArrayList(this.collection);
    }

    @Override
    public Object clone() {
        // The clone refers to the same collection instance as this object; no copy is made.
        return new CollectionStoreParameters(this.collection);
    }

    @Override
    public String toString() {
        return new StringBuffer().append("X509CollectionStoreParameters: [\n").append(new StringBuffer().append("  collection: ").append(this.collection).append("\n").toString()).append("]").toString();
    }
}
