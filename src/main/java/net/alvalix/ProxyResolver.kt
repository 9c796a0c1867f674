/*
 * Computes the proxy list for a URL. An explicit proxy wins; otherwise the address's ProxySelector
 * is asked, with a direct connection as the fallback.
 */
package net.alvalix

import okhttp3.HttpUrl
import okhttp3.internal.immutableListOf
import okhttp3.internal.toImmutableList
import java.net.Proxy

internal class ProxyResolver(
    val routeSelector: RouteSelector,
    val proxy: Proxy?,
    val url: HttpUrl
) : () -> List<Proxy> {

    override fun invoke(): List<Proxy> {
        if (proxy != null) return listOf(proxy)

        val uri = url.toUri()
        // A URI without a host, or a selector that returns null or an empty list, yields NO_PROXY.
        if (uri.host == null) return immutableListOf(Proxy.NO_PROXY)

        val proxiesOrNull = routeSelector.address.proxySelector.select(uri)
        return if (!proxiesOrNull.isNullOrEmpty()) proxiesOrNull.toImmutableList()
        else immutableListOf(Proxy.NO_PROXY)
    }

}
