/*
 * Stand-in for the app's own backend server (api/v1, api/v2, api/v3 and oauth), and for the two web
 * APIs that the app calls beside it (ViaCEP's CEP lookup and Google's reverse geocoding), none of which
 * can be had here. It runs on loopback through OkHttp's MockWebServer and does the work in memory
 * (BackendState); CEP, geocoding, categories and delivery rules come from backend-data.json.
 *
 * Tests: BackendStandIn.start() gives a running server, url() its base URL, close() stops it.
 * Runs: main(port), see README.md "Stand-ins".
 */
package standin.backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ArrayNode
import com.fasterxml.jackson.databind.node.NullNode
import com.fasterxml.jackson.databind.node.ObjectNode
import java.io.Closeable
import java.net.InetAddress
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.HttpUrl
import okhttp3.MultipartReader
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer

/** An answer other than 2xx, sent as the backend's error body {"error": type, "message": ...}. */
class ApiFailure(val code: Int, val type: String, message: String = type) : RuntimeException(message)

/** One request, with its path variables once a route matched it. */
class Call(val request: RecordedRequest, val mapper: ObjectMapper) {
    val url: HttpUrl = request.requestUrl!!
    val method: String = request.method!!
    val segments: List<String> = url.pathSegments.filter { it.isNotEmpty() }
    val vars = mutableMapOf<String, String>()
    private val bytes: ByteArray = request.body.readByteArray()

    /** Base URL as the client reached it (its Host header), for the links the answers carry. */
    val base: String get() = request.getHeader("Host")?.let { "http://$it/" } ?: url.newBuilder().encodedPath("/").query(null).build().toString()

    val body: JsonNode by lazy { if (bytes.isEmpty()) NullNode.instance else mapper.readTree(bytes) }

    fun query(name: String): String? = url.queryParameter(name)
    fun queries(name: String): List<String> = url.queryParameterValues(name).filterNotNull()
    fun int(name: String, default: Int) = query(name)?.toIntOrNull() ?: default
    fun double(name: String) = query(name)?.toDoubleOrNull()
    fun required(name: String) = query(name) ?: throw ApiFailure(400, "BAD_REQUEST", "missing $name")
    /** A field of a form-encoded body, decoded as a query string is. */
    fun field(name: String): String? = url.newBuilder().encodedQuery(String(bytes)).build().queryParameter(name)

    fun bearer(): String? = request.getHeader("Authorization")?.takeIf { it.startsWith("Bearer ") }?.substring(7)

    /** The parts of a multipart body: name, content type and bytes of each. */
    fun parts(): List<Triple<String, String, ByteArray>> {
        val boundary = request.getHeader("Content-Type")?.substringAfter("boundary=", "")?.trim('"')
        if (boundary.isNullOrEmpty()) throw ApiFailure(400, "BAD_REQUEST", "not multipart")
        val parts = mutableListOf<Triple<String, String, ByteArray>>()
        MultipartReader(Buffer().write(bytes), boundary).use { reader ->
            while (true) {
                val part = reader.nextPart() ?: break
                val name = part.headers["Content-Disposition"]?.substringAfter("name=\"", "")?.substringBefore('"') ?: ""
                parts += Triple(name, part.headers["Content-Type"] ?: "application/octet-stream", part.body.readByteArray())
            }
        }
        return parts
    }
}

class BackendStandIn private constructor(private val server: MockWebServer) : Dispatcher(), Closeable {

    private val mapper = ObjectMapper()
    val state = BackendState(mapper)
    private val routes = mutableListOf<Triple<String, List<String>, (Call) -> Any?>>()

    init {
        registerRoutes()
        server.dispatcher = this
    }

    /** Base URL of the running server, such as http://127.0.0.1:PORT/ */
    fun url(): String = "http://127.0.0.1:${server.port}/"

    override fun close() = server.shutdown()

    private fun route(spec: String, handler: (Call) -> Any?) {
        val (method, path) = spec.split(' ', limit = 2)
        routes += Triple(method, path.split('/').filter { it.isNotEmpty() }, handler)
    }

    override fun dispatch(request: RecordedRequest): MockResponse {
        val call = Call(request, mapper)
        return try {
            val (_, _, handler) = routes.firstOrNull { (method, pattern, _) ->
                method == call.method && matches(pattern, call)
            } ?: throw ApiFailure(404, "NOT_FOUND", "no route for ${call.method} ${call.url.encodedPath}")
            synchronized(state) { respond(handler(call)) }
        } catch (failure: ApiFailure) {
            json(failure.code, mapper.createObjectNode().put("error", failure.type).put("message", failure.message))
        } catch (e: Exception) {
            json(500, mapper.createObjectNode().put("error", "INTERNAL").put("message", e.toString()))
        }
    }

    private fun matches(pattern: List<String>, call: Call): Boolean {
        if (pattern.size != call.segments.size) return false
        call.vars.clear()
        pattern.forEachIndexed { i, part ->
            if (part.startsWith("{")) call.vars[part.trim('{', '}')] = call.segments[i]
            else if (part != call.segments[i]) return false
        }
        return true
    }

    private fun respond(result: Any?): MockResponse = when (result) {
        null, Unit -> MockResponse().setResponseCode(204)
        is MockResponse -> result
        is JsonNode -> json(200, result)
        else -> json(200, mapper.valueToTree(result))
    }

    private fun json(code: Int, node: JsonNode) = MockResponse().setResponseCode(code)
        .setHeader("Content-Type", "application/json; charset=utf-8")
        .setBody(mapper.writeValueAsString(node))

    private fun registerRoutes() {
        val s = state

        // Accounts and tokens
        route("POST /oauth/bridge/basic") { s.loginBasic(it) }
        route("POST /oauth/bridge/google") { s.loginExternal(it, "google", it.body.path("secret").asText(), null) }
        route("POST /oauth/bridge/facebook2") { s.loginExternal(it, "facebook", it.body.path("id").asText(), it.body.path("token").asText()) }
        route("POST /oauth/bridge/token") { s.loginToken(it) }
        route("GET /oauth/validate") { mapper.createObjectNode().put("email", s.validateEmail(it.required("email"))) }
        route("GET /oauth/v2/token") { s.clientToken(it) }
        route("POST /api/v1/register") { s.register(it) }
        route("POST /api/v1/register/lost-password") { s.lostPassword(it) }

        // Users
        route("GET /api/v1/users/me") { s.privateUser(it, s.me(it)) }
        route("PUT /api/v1/users/me") { if (it.query("token") != null) s.resetPassword(it) else s.updateUser(it) }
        route("DELETE /api/v1/users/me") { s.deleteAccount(it) }
        route("PUT /api/v1/users/me/location") { s.updateLocation(it) }
        route("GET /api/v1/users/premium") { s.premiumUsers() }
        route("GET /api/v1/configuration") { s.configuration() }
        route("GET /api/v1/users/{user}") { s.publicUser(it, s.account(it.vars["user"]!!)) }
        route("GET /api/v1/users/{user}/picture") { s.userPicture(it) }
        route("GET /api/v1/users/{user}/reviews") { s.reviews(it) }
        route("POST /api/v1/users/{user}/reviews") { s.addReview(it) }
        route("POST /api/v1/users/me/reviews/{id}") { s.replyReview(it) }

        // Listings
        route("GET /api/v1/classifieds/search") { s.search(it) }
        route("GET /api/v1/listings") { s.listingsByTags(it) }
        route("GET /api/v1/users/me/classifieds") { s.myListings(it) }
        route("GET /api/v1/classifieds/{id}") { s.listing(it) }
        route("GET /api/v1/listings/similar/{id}") { s.similar(it) }
        route("POST /api/v1/classifieds") { s.createListing(it) }
        route("PUT /api/v1/classifieds/{id}") { s.updateListing(it) }
        route("DELETE /api/v1/classifieds/{id}") { s.deleteListing(it) }
        route("GET /api/v1/countries/{country}") { s.categories(it) }
        route("POST /api/v3/upload") { s.upload(it) }
        route("GET /api/v2/upload") { mapper.createObjectNode().put("url", "${it.base}api/v2/upload/files").put("type", "multipart") }
        route("POST /api/v2/upload/files") { s.uploadAll(it) }
        route("GET /images/{id}") { s.image(it.vars["id"]!!) }
        route("POST /api/v2/prediction/tags") { s.predictTags() }
        route("POST /api/v2/prediction/category") { s.predictCategories() }
        route("POST /api/v2/vision") { s.analyzeImage(it) }
        route("POST /api/v2/prediction/tags_category") { s.predictCategories().setAll<ObjectNode>(s.predictTags()) }

        // Favourites
        route("GET /api/v1/users/me/favorites") { s.favorites(it) }
        route("POST /api/v1/users/me/favorites/{id}") { s.addFavorite(it) }
        route("DELETE /api/v1/users/me/favorites/{id}") { s.removeFavorite(it) }

        // Conversations and messages
        route("GET /api/v1/users/me/conversations") { s.conversations(it) }
        route("POST /api/v1/users/me/conversations") { s.sendMessage(it) }
        route("GET /api/v1/users/me/conversations/{id}/messages") { s.messages(it) }
        route("PUT /api/v1/users/me/conversations/{id}") { s.markRead(it) }
        route("DELETE /api/v1/users/me/conversations/{id}") { s.deleteConversation(it) }

        // Notifications, devices, reports
        route("GET /api/v2/users/me/notifications") { s.notifications(it) }
        route("POST /api/v2/users/me/devices") { s.registerDevice(it, s.me(it)) }
        route("POST /api/v1/users/devices") { s.registerDevice(it, s.meOrNull(it)) }
        route("DELETE /api/v2/users/me/devices/{id}") { s.unregisterDevice(it) }
        route("POST /api/v1/users/me/devices") { s.registerDevice(it, s.me(it)) }
        route("DELETE /api/v1/users/me/devices/{id}") { s.unregisterDevice(it) }
        route("POST /api/v1/report") { s.report(it) }

        // Deliveries, payments and payouts
        route("GET /api/v2/delivery/restrictions") { s.deliveryRestrictions() }
        route("GET /api/v2/delivery/info") { s.deliveryProviders(it) }
        route("GET /api/v2/delivery/estimation") { s.estimate(it) }
        route("POST /api/v2/delivery") { s.createDelivery(it) }
        route("PUT /api/v2/delivery/{id}") { s.confirmDelivery(it) }
        route("GET /api/v2/delivery/me") { s.myDeliveries(it) }
        route("GET /api/v2/delivery/me/{id}") { s.deliveryJson(s.delivery(it), it) }
        // The app's call awaits a Unit body, which Retrofit reads from a 200 but not from a 204.
        route("PUT /api/v2/delivery/me/{id}/state") { s.changeDeliveryState(it); MockResponse() }
        route("GET /api/v2/payment/moip/publicKey") { s.me(it); mapper.createObjectNode().put("public_token", s.moipPublicKey) }
        route("GET /api/v1/payment/user/me/token") { s.paymentConfiguration(it) }
        route("GET /api/v2/payment/user/me/details/token") { s.paymentDetailsToken(it) }
        route("POST /api/v2/payment/user/me/details") { s.savePaymentMethod(it); MockResponse() }
        route("GET /boleto/{id}") { s.boleto(it.vars["id"]!!) }
        route("GET /api/v1/payout/cities") { s.payoutCities(it) }
        route("GET /api/v1/payout/banks") { s.payoutBanks(it) }
        route("POST /api/v1/payout/user/me/details") { s.createPayout(it) }

        // Places: the backend's geocoder, ViaCEP and Google's reverse geocoding
        route("GET /api/v2/geocoder") { s.geocode(it) }
        route("GET /api/v1/geocoder") { s.networkLocation(it) }
        // ViaCEP and Google's reverse geocoding run on hosts of their own. Here they share this
        // loopback server under their usual paths, so the app has to be pointed at url() for them
        // as well.
        route("GET /ws/{cep}/json") { s.cep(it.vars["cep"]!!) }
        route("GET /maps/api/geocode/json") { s.reverseGeocode(it) }
    }

    companion object {
        /** Starts a stand-in on a free loopback port. */
        @JvmStatic
        fun start(): BackendStandIn = start(0)

        @JvmStatic
        fun start(port: Int): BackendStandIn {
            Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
            val server = MockWebServer()
            val standIn = BackendStandIn(server)
            server.start(InetAddress.getByName("127.0.0.1"), port)
            return standIn
        }

        /** Runs the stand-in until the process ends: `main [port]`, port 8080 by default. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = start(args.firstOrNull()?.toInt() ?: 8080)
            println("Backend stand-in listening on ${standIn.url()}")
            Thread.currentThread().join()
        }
    }
}

internal fun ObjectMapper.array(items: Iterable<JsonNode>): ArrayNode = createArrayNode().also { a -> items.forEach { a.add(it) } }

internal fun JsonNode.text(name: String): String? = get(name)?.takeIf { !it.isNull }?.asText()

internal fun ObjectNode.putText(name: String, value: String?): ObjectNode = if (value == null) putNull(name) else put(name, value)
