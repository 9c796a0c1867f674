/*
 * Resolves the proxy list once at construction and tracks which proxy to try next. Selection walks
 * a fixed list of routes in order.
 */
package net.alvalix

import okhttp3.internal.connection.RouteDatabase
import okhttp3.Address
import okhttp3.Call
import okhttp3.EventListener
import okhttp3.Route
import java.net.InetSocketAddress
import java.net.Proxy
import java.util.ArrayList
import java.util.NoSuchElementException

class RouteSelector(
    val address: Address,
    val routeDatabase: RouteDatabase,
    val call: Call,
    val eventListener: EventListener
) {

    private var proxies: List<Proxy>
    private var inetSocketAddresses: List<InetSocketAddress> = emptyList()
    private val postponedRoutes: MutableList<Route> = ArrayList()
    private var nextProxyIndex = 0

    init {
        val url = address.url
        val proxy = address.proxy
        val proxyResolver = ProxyResolver(this, proxy, url)
        // The resolver reads address back through this selector. Kotlin sets constructor
        // properties before init blocks run, so address is already set here.
        proxies = proxyResolver()
        nextProxyIndex = 0
    }

    /**
     * True while untried proxies remain or postponed routes are waiting.
     */
    val hasMoreRoutes: Boolean
        get() = hasNextProxy() || postponedRoutes.isNotEmpty()

    fun hasNextProxy() = nextProxyIndex < proxies.size

    class Selection internal constructor(private val routes: List<Route>) {
        private var nextRouteIndex = 0

        fun hasNext() = nextRouteIndex < routes.size

        operator fun next(): Route {
            if (!hasNext()) throw NoSuchElementException()
            // The post-increment returns the current route and advances the index. Calling next
            // past the end throws NoSuchElementException.
            return routes[nextRouteIndex++]
        }
    }
}
