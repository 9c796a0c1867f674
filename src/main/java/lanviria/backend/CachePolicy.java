package lanviria.backend;

import java.util.concurrent.TimeUnit;

/**
 * The private constructor limits policies to the constants below; handlePolicy matches them by
 * identity, and only CacheElseNetwork by type.
 */
public class CachePolicy  {

  private CachePolicy() {}

  static final class CacheOnlyPolicy extends CachePolicy {}

  static final class NetworkOnlyPolicy extends CachePolicy {}

  static final class NetworkElseCache extends CachePolicy {}

  static final class CacheThenNetwork extends CachePolicy {}

  static final class CacheElseNetwork extends CachePolicy {
    final int maxAge;
    final TimeUnit unit;

    /**
     * A negative maxAge or a null unit means no freshness limit is sent.
     */
    private CacheElseNetwork(int maxAge, TimeUnit unit) {
      this.maxAge = maxAge;
      this.unit = unit;
    }
  }

  // cache only (aka. can return 504)
  public static final CachePolicy CACHE_ONLY = new CacheOnlyPolicy();

  // ensure network (aka. cannot return 504)
  public static final CachePolicy NETWORK_ONLY = new NetworkOnlyPolicy();

  // ensure network else cache (aka cannot return 504)
  public static final CachePolicy NETWORK_ELSE_CACHE = new NetworkElseCache();

  // ensure cache then network, aka. will emit twice if cache does not 504. (aka. cannot return 504)
  public static final CachePolicy CACHE_THEN_NETWORK = new CacheThenNetwork();

  // ensure cache else network, aka. will try network if cache is stale
  public static final CachePolicy CACHE_ELSE_NETWORK = new CacheElseNetwork(-1, TimeUnit.SECONDS);

}
