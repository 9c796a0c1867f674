/*
 * Holds per-run counters that sync jobs increment as items succeed or fail. The query methods turn
 * them into the flags that decide rescheduling.
 */
package lanviria.sync;

public class SyncResult {
    
    public int numNetworkErrors,
               numHardErrors,
               numInserts,
               numUpdates,
               numDeletes;

    public boolean hasNetworkErrors() { return numNetworkErrors > 0; }
    public boolean hasHardErrors() { return numHardErrors > 0; }
    /**
     * A single insert, update or delete is enough to count as progress.
     */
    public boolean madeSomeProgress() { return numInserts > 0 || numUpdates > 0 || numDeletes > 0; }
    public boolean hasErrors() { return hasNetworkErrors() || hasHardErrors(); }
    
    @Override public String toString() {
        return super.toString() + "{" +
                "numNetworkErrors: "+numNetworkErrors
                +", numHardErrors: "+numHardErrors
                +", numInserts: "+numInserts
                +", numUpdates: "+numUpdates
                +", numDeletes: "+numDeletes+"}";
    }
}
