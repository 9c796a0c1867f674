/*
 * Abstract store engine, set up through engineInit and asked for a Selector's matches through
 * engineGetMatches.
 */
package app.store;

import java.util.Collection;

import selection.Selector;

public abstract class MatchingStore {
    public abstract Collection engineGetMatches(Selector selector);

    public abstract void engineInit(StoreParameters storeParameters);
}
