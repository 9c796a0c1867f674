/*
 * Opens a connection for an OkHttp call: it checks that the call has no open bodies, finds a
 * healthy connection and codec, stores an Exchange on the call, then proceeds down a chain copy
 * that carries the exchange.
 */
package net.alvalix

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.internal.connection.Exchange
import okhttp3.internal.connection.RouteException
import okhttp3.internal.http.RealInterceptorChain

internal object ConnectInterceptor : Interceptor {
  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val realChain = chain as RealInterceptorChain
    val call = realChain.call
    val request = realChain.request
    // Non-GET requests get the stricter health check on pooled connections.
    val doExtensiveHealthChecks = request.method != "GET"

    synchronized(call) {
      check(call.expectMoreExchanges) { "released" }
      check(!call.responseBodyOpen)
      check(!call.requestBodyOpen)
    }

    val exchangeFinder = call.exchangeFinder!!
    val client = call.client

    val codec = try {
      exchangeFinder.findHealthyConnection(realChain.connectTimeoutMillis, realChain.readTimeoutMillis,
                      realChain.writeTimeoutMillis, 0, client.retryOnConnectionFailure,
                      doExtensiveHealthChecks)
              .newCodec(client, realChain)
    } catch (e: RouteException) {
      // Each failure is recorded on the finder before rethrowing; a plain IOException is rethrown
      // wrapped as a RouteException.
      exchangeFinder.trackFailure(e.lastConnectException)
      throw e
    } catch (e: IOException) {
      exchangeFinder.trackFailure(e)
      throw RouteException(e)
    }

    val exchange = Exchange(call, call.eventListener, exchangeFinder, codec)
    call.interceptorScopedExchange = exchange
    call.exchange = exchange
    synchronized(call) {
      call.requestBodyOpen = true
      call.responseBodyOpen = true
    }

    // Checked once the exchange is set, so a cancel made during setup stops the call before it
    // proceeds.
    if (call.canceled) {
      throw IOException("Canceled")
    }
    return realChain.copy(exchange = exchange).proceed(realChain.request)
  }
}
