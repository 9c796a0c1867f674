/*
 * Gives BaseDeepLinkDelegate a one-element list holding the DeepLinkRegistry, whose entries alone
 * decide matches.
 */
package deeplink;

import com.airbnb.deeplinkdispatch.BaseDeepLinkDelegate;

import java.util.Arrays;

public final class AppDeepLinkDelegate extends BaseDeepLinkDelegate {
   public AppDeepLinkDelegate(DeepLinkRegistry deepLinkRegistryImp) {
      super(Arrays.asList(deepLinkRegistryImp));
   }
}
