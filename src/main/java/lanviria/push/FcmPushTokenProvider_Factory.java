/*
 * Hands out new FcmPushTokenProvider instances: create() returns one shared, stateless factory,
 * and every get() call builds a fresh provider.
 */
package lanviria.push;

import dagger.internal.Factory;

public final class FcmPushTokenProvider_Factory implements Factory<FcmPushTokenProvider> {
  private static final FcmPushTokenProvider_Factory INSTANCE = new FcmPushTokenProvider_Factory();

  @Override
  public FcmPushTokenProvider get() {
    return new FcmPushTokenProvider();
  }

  public static Factory<FcmPushTokenProvider> create() {
    return INSTANCE;
  }
}
