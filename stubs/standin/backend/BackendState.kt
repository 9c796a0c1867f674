/*
 * Stand-in for the app's own backend server: the accounts, listings, favourites, conversations,
 * notifications, devices, deliveries, payouts and reviews that it keeps, held in memory, with the JSON
 * shapes of the DTOs the app parses. Served by BackendStandIn; its fixed data is backend-data.json.
 */
package standin.backend

import com.fasterxml.jackson.databind.JsonNode
import com.fasterxml.jackson.databind.ObjectMapper
import com.fasterxml.jackson.databind.node.ObjectNode
import java.security.KeyPair
import java.security.KeyPairGenerator
import java.security.MessageDigest
import java.util.Base64
import java.util.Locale
import java.util.UUID
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.MockResponse
import okio.Buffer
import kotlin.math.asin
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.roundToLong
import kotlin.math.sin
import kotlin.math.sqrt

class BackendState(private val mapper: ObjectMapper) {

    class Account(val id: String, var name: String, var email: String?, var password: String?) {
        var description: String? = null
        var phone: String? = null
        var picture: JsonNode? = null
        var background: JsonNode? = null
        var location: JsonNode? = null
        var facebook: JsonNode? = null
        val created = System.currentTimeMillis() / 1000
        var lastSeen = created
        val clientId = "client$id"
        val clientSecret = UUID.randomUUID().toString()
        var banned = false
        var premium = false
        var deleted = false
        var paymentMethod: String? = null
    }

    class Listing(val id: String, val author: String, var data: ObjectNode, var country: String) {
        /** Each listing has its own creation time, as on a server: the app keys its local copies by it. */
        val created = synchronized(Listing) { maxOf(System.currentTimeMillis(), lastCreated + 1).also { lastCreated = it } }
        var updated = created
        var views = 0

        companion object {
            private var lastCreated = 0L
        }
    }

    class Message(val id: String, val from: String, val text: String, val created: Long) {
        var readAt: Long? = null
    }

    class Conversation(val id: String, val listing: String, val buyer: String, val seller: String) {
        val messages = mutableListOf<Message>()
        val hiddenFor = mutableSetOf<String>()
        var updated = System.currentTimeMillis()
        fun other(user: String) = if (user == buyer) seller else buyer
    }

    class Delivery(val id: String, val listing: String, val buyer: String, val seller: String, val request: JsonNode) {
        var state = "unconfirmed"
        val created = System.currentTimeMillis()
        var modified = created
        var confirmation: JsonNode? = null
        var trackingKey: String? = null
        var paymentDocument: String? = null
        var charge: JsonNode? = null
    }

    class Review(val id: String, val about: String, val from: String, var title: String, var description: String, var rating: Int) {
        var reply = ""
        var date = System.currentTimeMillis() / 1000
    }

    private val data: JsonNode = BackendState::class.java.getResourceAsStream("backend-data.json")!!.use { mapper.readTree(it) }
    private var nextId = 100
    private val started = System.currentTimeMillis() / 1000
    private fun newId(prefix: String) = "$prefix${nextId++}"

    val accounts = linkedMapOf<String, Account>()
    val listings = linkedMapOf<String, Listing>()
    private val tokens = mutableMapOf<String, Pair<String, Long>>()
    private val resetTokens = mutableMapOf<String, String>()
    private val favourites = mutableMapOf<String, LinkedHashMap<String, Long>>()
    private val conversations = linkedMapOf<String, Conversation>()
    private val notifications = mutableMapOf<String, MutableList<ObjectNode>>()
    private var nextNotification = 1
    val devices = linkedMapOf<String, ObjectNode>()
    val reports = mutableListOf<JsonNode>()
    val deliveries = linkedMapOf<String, Delivery>()
    private val payouts = mutableMapOf<String, Pair<String, JsonNode>>()
    private val reviews = mutableListOf<Review>()
    val images = mutableMapOf<String, Pair<String, ByteArray>>()
    /**
     * A fresh 2048-bit RSA pair is made on each start. Card data that the app encrypts with
     * moipPublicKey can be opened with moipKeys.private here, but Moip holds no private key for
     * this pair, so Moip's own service could not read such data.
     */
    val moipKeys: KeyPair = KeyPairGenerator.getInstance("RSA").apply { initialize(2048) }.generateKeyPair()
    val moipPublicKey = "-----BEGIN PUBLIC KEY-----\n" +
        Base64.getMimeEncoder(64, "\n".toByteArray()).encodeToString(moipKeys.public.encoded) + "\n-----END PUBLIC KEY-----"
    /**
     * This fixed string was never issued by Stripe, so Stripe's own API turns down any request
     * made with it as an invalid key.
     */
    private val stripePublishableKey = "pk_test_standin"

    init {
        for (seed in data["users"]) {
            val account = Account(seed.text("id")!!, seed.text("firstname")!!, seed.text("email"), seed.text("password")?.let { digest(it) })
            account.description = seed.text("description")
            account.phone = seed.text("phone")
            account.premium = seed.path("premium").asBoolean()
            account.location = place(seed.text("place")!!)?.let { positionOf(it, null, null) }
            accounts[account.id] = account
        }
        for (seed in data["listings"]) {
            val place = place(seed.text("place")!!)!!
            val currency = data["countries"][place.text("country")]["currency"].asText()
            val body = mapper.createObjectNode()
                .put("title", seed.text("title")).put("description", seed.text("description"))
                .put("category", seed.text("category")).put("state", "PUBLISHED")
            body.putObject("price").put("amount", seed["amount"].floatValue()).put("currency", currency)
            body.set<JsonNode>("tags", seed["tags"])
            // each seed listing has one picture, a grey pixel, as a published listing has
            images[seed.text("id")!!] = "image/png" to Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAAAAAA6fptVAAAACklEQVR4nGNoAAAAggCBd81ytgAAAABJRU5ErkJggg==")
            body.putArray("pictures").addObject().put("path", "images/${seed.text("id")}")
            body.set<JsonNode>("coordinates", positionOf(place, null, null))
            listings[seed.text("id")!!] = Listing(seed.text("id")!!, seed.text("user")!!, body, place.text("country")!!)
        }
    }

    // ---- Accounts and tokens ----

    fun me(call: Call): Account = meOrNull(call) ?: throw ApiFailure(401, "UNAUTHORIZED", "a valid bearer token is needed")

    fun meOrNull(call: Call): Account? {
        val token = call.bearer() ?: return null
        val (userId, expires) = tokens[token] ?: return null
        if (expires < System.currentTimeMillis()) return null
        val account = accounts[userId]?.takeIf { !it.deleted } ?: return null
        if (account.banned) throw ApiFailure(403, "USER_BANNED", "this account is banned")
        account.lastSeen = System.currentTimeMillis() / 1000
        return account
    }

    fun account(id: String): Account = accounts[id]?.takeIf { !it.deleted } ?: throw ApiFailure(404, "USER_NOT_FOUND")

    private fun byEmail(email: String) = accounts.values.firstOrNull { !it.deleted && it.email.equals(email, ignoreCase = true) }

    fun publicUser(call: Call, account: Account): ObjectNode = mapper.createObjectNode().apply {
        put("id", account.id)
        put("firstname", account.name)
        put("username", account.name)
        putText("description", account.description)
        put("created_at", account.created)
        put("last_seen", account.lastSeen)
        set<JsonNode>("picture", account.picture ?: mapper.createObjectNode().put("path", "${call.base}api/v1/users/${account.id}/picture"))
        account.background?.let { set<JsonNode>("background_picture", it) }
        account.location?.let { set<JsonNode>("location", it) }
    }

    fun privateUser(call: Call, account: Account): ObjectNode = publicUser(call, account).apply {
        putText("email", account.email)
        putText("phone", account.phone)
        account.facebook?.let { set<JsonNode>("facebook", it) }
        putObject("oauth_client").put("public_id", account.clientId).put("secret", account.clientSecret)
    }

    fun loginBasic(call: Call): ObjectNode {
        val id = call.body.path("id").asText()
        val account = byEmail(id) ?: accounts[id]?.takeIf { !it.deleted } ?: throw ApiFailure(404, "ACCOUNT_NOT_FOUND")
        if (account.password != digest(call.body.path("secret").asText())) throw ApiFailure(403, "WRONG_PASSWORD")
        if (account.banned) throw ApiFailure(403, "USER_BANNED")
        return privateUser(call, account)
    }

    /** Google and Facebook sign-in: the provider's id finds the account, or makes one. */
    fun loginExternal(call: Call, provider: String, externalId: String, token: String?): ObjectNode {
        if (externalId.isEmpty()) throw ApiFailure(400, "BAD_REQUEST", "no $provider credential")
        val id = provider + externalId.filter { it.isLetterOrDigit() }.take(24)
        val account = accounts.getOrPut(id) { Account(id, provider.replaceFirstChar { it.uppercase() } + " user", null, null) }
        if (account.deleted || account.banned) throw ApiFailure(403, "USER_BANNED")
        if (token != null) account.facebook = mapper.createObjectNode().put("friends", 0)
        return privateUser(call, account)
    }

    /** Sign-in by the token that a lost-password mail or e-mail link carries, or by the e-mail itself. */
    fun loginToken(call: Call): ObjectNode {
        val oa = call.required("oa")
        val account = resetTokens[oa]?.let { accounts[it] } ?: byEmail(oa) ?: throw ApiFailure(404, "ACCOUNT_NOT_FOUND")
        return privateUser(call, account)
    }

    /** Passwords are kept as SHA-256 hex, the form the app signs in with; a plain one is hashed here. */
    private fun digest(password: String): String = if (password.matches(Regex("[0-9a-f]{64}"))) password else
        MessageDigest.getInstance("SHA-256").digest(password.toByteArray()).joinToString("") { "%02x".format(it) }

    fun validateEmail(email: String): String = when {
        !Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$").matches(email) -> "NOT_VALID"
        byEmail(email) != null -> "ALREADY_EXISTS"
        else -> "VALID"
    }

    fun clientToken(call: Call): ObjectNode {
        val account = accounts.values.firstOrNull { it.clientId == call.query("client_id") && !it.deleted }
        if (account == null || account.clientSecret != call.query("client_secret")) throw ApiFailure(401, "INVALID_CLIENT")
        if (account.banned) throw ApiFailure(403, "USER_BANNED")
        val token = UUID.randomUUID().toString()
        val validity = 3600L
        tokens[token] = account.id to System.currentTimeMillis() + validity * 1000
        return mapper.createObjectNode().put("access_token", token).put("expires_in", validity)
            .put("expires_at", System.currentTimeMillis() / 1000 + validity)
    }

    fun register(call: Call) {
        val email = call.required("email")
        when (validateEmail(email)) {
            "NOT_VALID" -> throw ApiFailure(400, "EMAIL_NOT_VALID")
            "ALREADY_EXISTS" -> throw ApiFailure(400, "EMAIL_ALREADY_REGISTERED")
        }
        val password = call.field("pw") ?: throw ApiFailure(400, "BAD_REQUEST", "missing pw")
        if (password.length < 6) throw ApiFailure(400, "PASSWORD_TOO_SHORT")
        val account = Account(newId("u"), call.required("user"), email, digest(password))
        accounts[account.id] = account
    }

    fun lostPassword(call: Call) {
        val account = byEmail(call.required("email")) ?: throw ApiFailure(404, "ACCOUNT_NOT_FOUND")
        resetTokens[UUID.randomUUID().toString().replace("-", "")] = account.id
    }

    /** The reset tokens issued for an account (the mail that would carry them is not sent). */
    fun resetTokensOf(userId: String): List<String> = resetTokens.filterValues { it == userId }.keys.toList()

    fun resetPassword(call: Call): ObjectNode {
        val account = resetTokens.remove(call.required("token"))?.let { accounts[it] } ?: throw ApiFailure(404, "TOKEN_NOT_FOUND")
        val password = call.body.path("password").asText()
        if (password.length < 6) throw ApiFailure(400, "PASSWORD_TOO_SHORT")
        account.password = digest(password)
        return privateUser(call, account)
    }

    fun updateUser(call: Call): ObjectNode {
        val account = me(call)
        val body = call.body
        body.text("email")?.let { email ->
            if (!email.equals(account.email, ignoreCase = true)) {
                when (validateEmail(email)) {
                    "NOT_VALID" -> throw ApiFailure(400, "EMAIL_NOT_VALID")
                    "ALREADY_EXISTS" -> throw ApiFailure(400, "EMAIL_ALREADY_REGISTERED")
                }
                account.email = email
            }
        }
        body.text("username")?.let { account.name = it }
        body.text("description")?.let { account.description = it }
        body.text("phone")?.let { account.phone = it }
        body.get("picture")?.takeIf { it.isObject }?.let { account.picture = it }
        body.get("background_picture")?.takeIf { it.isObject }?.let { account.background = it }
        body.get("location")?.takeIf { it.isObject }?.let { account.location = it }
        body.get("facebook")?.takeIf { it.isObject }?.let { account.facebook = mapper.createObjectNode().put("friends", 0) }
        return privateUser(call, account)
    }

    fun updateLocation(call: Call) {
        me(call).location = call.body.get("location")?.takeIf { it.isObject } ?: throw ApiFailure(400, "BAD_REQUEST", "no location")
    }

    fun deleteAccount(call: Call) {
        val account = me(call)
        account.deleted = true
        listings.values.filter { it.author == account.id }.forEach { it.data.put("state", "DELETED") }
    }

    /** The older clients' sync marks: when the categories (and their names) last changed. */
    fun configuration(): ObjectNode = mapper.createObjectNode().put("categories_updated_at", started).put("translation_updated_at", started)

    fun premiumUsers(): List<String> = accounts.values.filter { it.premium && !it.deleted }.map { it.id }

    fun userPicture(call: Call): MockResponse {
        val path = account(call.vars["user"]!!).picture?.text("path") ?: throw ApiFailure(404, "NO_PICTURE")
        return image(path.substringAfterLast("/images/", ""))
    }

    // ---- Reviews ----

    private fun reviewJson(review: Review) = mapper.createObjectNode().put("id", review.id).put("description", review.description)
        .put("rating", review.rating).put("title", review.title).put("reply", review.reply).put("from", review.from)
        .put("date", review.date)

    fun averageRating(userId: String): Float = reviews.filter { it.about == userId }.map { it.rating }.average().let { if (it.isNaN()) 0f else it.toFloat() }

    fun reviews(call: Call): ObjectNode {
        val userId = call.vars["user"]!!.let { if (it == "me") me(call).id else account(it).id }
        val all = reviews.filter { it.about == userId }.sortedByDescending { it.date }.map { reviewJson(it) }
        val mine = meOrNull(call)?.let { me -> reviews.firstOrNull { it.about == userId && it.from == me.id } }
        return page(call, all).put("average", averageRating(userId)).set<ObjectNode>("mine", mine?.let { reviewJson(it) })
    }

    fun addReview(call: Call): ObjectNode {
        val author = me(call)
        val about = account(call.vars["user"]!!)
        if (about.id == author.id) throw ApiFailure(400, "CANNOT_REVIEW_SELF")
        val rating = call.body.path("rating").asInt()
        if (rating !in 1..5) throw ApiFailure(400, "BAD_RATING")
        val review = reviews.firstOrNull { it.about == about.id && it.from == author.id }
            ?: Review(newId("r"), about.id, author.id, "", "", rating).also { reviews += it }
        review.title = call.body.path("title").asText()
        review.description = call.body.path("description").asText()
        review.rating = rating
        review.date = System.currentTimeMillis() / 1000
        notify(about.id, "REVIEW", "New review", "${author.name} rated you $rating/5", "lanviria://app/user/${about.id}", null)
        return reviewJson(review)
    }

    fun replyReview(call: Call): ObjectNode {
        val account = me(call)
        val review = reviews.firstOrNull { it.id == call.vars["id"] && it.about == account.id } ?: throw ApiFailure(404, "REVIEW_NOT_FOUND")
        review.reply = call.required("reply")
        return reviewJson(review)
    }

    // ---- Listings ----

    private fun price(listing: Listing) = listing.data.path("price").path("amount").asDouble()

    private fun state(listing: Listing) = listing.data.path("state").asText().uppercase(Locale.US)

    private fun visible(listing: Listing) = state(listing) == "PUBLISHED" && accounts[listing.author]?.deleted == false

    private fun parentOf(category: String): String? = data["categories"].firstOrNull { top -> top["children"].any { it.text("id") == category } }?.text("id")

    private fun inCategory(listing: Listing, category: String): Boolean {
        val own = listing.data.text("category") ?: return false
        return own == category || parentOf(own) == category
    }

    fun deliverable(listing: Listing): Boolean {
        val rules = data["countries"][listing.country] ?: return false
        val category = listing.data.text("category") ?: return false
        val allowed = rules["delivery_categories"].map { it.asText() }
        return state(listing) == "PUBLISHED" && (category in allowed || parentOf(category) in allowed) &&
            listing.data.path("price").text("currency") == rules.text("currency") && price(listing) <= rules["max_price"].asDouble()
    }

    private fun servedCities(country: String, provider: JsonNode): List<String> =
        provider["cities"].map { it.asText() }.ifEmpty { data["places"].filter { it.text("country") == country }.map { it.text("city")!! } }

    fun listingJson(call: Call, listing: Listing): ObjectNode = listing.data.deepCopy().apply {
        put("id", listing.id)
        put("created_at_ms", listing.created)
        put("updated_at_ms", listing.updated)
        put("views", listing.views)
        put("country", listing.country)
        put("is_valid_for_delivery", deliverable(listing))
        if (!has("rejection_reason")) putNull("rejection_reason")
        set<JsonNode>("user", publicUser(call, accounts[listing.author]!!))
        path("pictures").forEach { (it as ObjectNode).put("path", call.base.toHttpUrl().resolve(it.path("path").asText())!!.toString()) }
    }

    fun findListing(id: String): Listing = listings[id]?.takeIf { state(it) != "DELETED" } ?: throw ApiFailure(404, "LISTING_NOT_FOUND")

    fun listing(call: Call): ObjectNode {
        val listing = findListing(call.vars["id"]!!)
        val viewer = meOrNull(call)
        if (!visible(listing) && viewer?.id != listing.author) throw ApiFailure(404, "LISTING_NOT_FOUND")
        if (viewer?.id != listing.author) listing.views++
        return listingJson(call, listing)
    }

    private fun coordinates(node: JsonNode?): Pair<Double, Double>? {
        if (node == null || !node.isObject) return null
        val lat = (node.get("latitude") ?: node.get("lat"))?.asDouble() ?: return null
        val lng = (node.get("longitude") ?: node.get("lng"))?.asDouble() ?: return null
        return lat to lng
    }

    private fun distanceKm(a: Pair<Double, Double>, b: Pair<Double, Double>): Double {
        val dLat = Math.toRadians(b.first - a.first)
        val dLng = Math.toRadians(b.second - a.second)
        val h = sin(dLat / 2).pow(2) + cos(Math.toRadians(a.first)) * cos(Math.toRadians(b.first)) * sin(dLng / 2).pow(2)
        return 2 * 6371 * asin(sqrt(h))
    }

    fun search(call: Call): ObjectNode {
        var found = listings.values.filter { visible(it) }
        call.query("text")?.takeIf { it.isNotBlank() }?.lowercase()?.let { text ->
            val words = text.split(Regex("\\s+"))
            found = found.filter { l ->
                val hay = listOf(l.data.text("title"), l.data.text("description"), l.data.path("tags").joinToString(" ") { it.asText() })
                    .joinToString(" ").lowercase()
                words.all { it in hay }
            }
        }
        call.query("category_id")?.let { category -> found = found.filter { inCategory(it, category) } }
        call.query("country")?.let { country -> found = found.filter { it.country == country } }
        call.query("price.currency")?.let { currency -> found = found.filter { it.data.path("price").text("currency") == currency } }
        call.double("price_min")?.let { min -> found = found.filter { price(it) >= min } }
        call.double("price_max")?.let { max -> found = found.filter { price(it) <= max } }
        call.query("author_id")?.let { author -> found = found.filter { it.author == author } }
        call.query("created_at_min")?.toLongOrNull()?.let { min -> found = found.filter { it.created / 1000 >= min } }
        call.query("with_delivery_city_validator")?.let { city ->
            found = found.filter { l ->
                deliverable(l) && data["countries"][l.country]["providers"].any { city in servedCities(l.country, it) }
            }
        }
        val lat = call.double("coordinate[latitude]") ?: call.double("coordinates[latitude]")
        val lng = call.double("coordinates[longitude]") ?: call.double("coordinate[longitude]")
        val here = if (lat != null && lng != null) lat to lng else null
        val distance = { l: Listing -> here?.let { h -> coordinates(l.data["coordinates"])?.let { distanceKm(h, it) } } ?: Double.MAX_VALUE }
        found = when (call.query("sort_field")) {
            "distance" -> found.sortedBy(distance)
            "price.amount" -> found.sortedBy { price(it) }
            "views" -> found.sortedBy { it.views }
            "created_at" -> found.sortedBy { it.created }
            "modified_at" -> found.sortedBy { it.updated }
            else -> if (here != null) found.sortedBy(distance) else found.sortedByDescending { it.updated }
        }
        if (call.query("sort_order") == "DESC") found = found.reversed()
        return page(call, found.map { listingJson(call, it) })
    }

    fun listingsByTags(call: Call): ObjectNode {
        val tags = call.queries("tags")
        var found = listings.values.filter { l -> visible(l) && tags.all { tag -> l.data.path("tags").any { it.asText() == tag } } }
        call.query("author_id")?.let { author -> found = found.filter { it.author == author } }
        call.query("price.currency")?.let { currency -> found = found.filter { it.data.path("price").text("currency") == currency } }
        return page(call, found.sortedBy { price(it) }.map { listingJson(call, it) })
    }

    fun myListings(call: Call): ObjectNode {
        val account = me(call)
        val status = call.query("status")?.uppercase(Locale.US)
        val since = call.query("since")?.toLongOrNull() ?: 0L
        val mine = listings.values.filter { it.author == account.id && (status == null || state(it) == status) && it.updated > since }
        return page(call, mine.sortedByDescending { it.updated }.map { listingJson(call, it) })
    }

    fun similar(call: Call): List<JsonNode> {
        val listing = findListing(call.vars["id"]!!)
        val category = listing.data.text("category") ?: ""
        return listings.values
            .filter { it.id != listing.id && visible(it) && it.country == listing.country && (inCategory(it, category) || parentOf(category)?.let { p -> inCategory(it, p) } == true) }
            .sortedBy { kotlin.math.abs(price(it) - price(listing)) }
            .take(call.int("limit", 10))
            .map { listingJson(call, it) }
    }

    private fun checkNewListing(body: JsonNode) {
        if (body.text("title").isNullOrBlank()) throw ApiFailure(400, "TITLE_REQUIRED")
        if (!body.path("price").has("amount") || body.path("price").path("amount").asDouble() < 0) throw ApiFailure(400, "PRICE_REQUIRED")
        if (body.text("category").isNullOrBlank()) throw ApiFailure(400, "CATEGORY_REQUIRED")
        if (coordinates(body.get("coordinates")) == null) throw ApiFailure(400, "LOCATION_REQUIRED")
    }

    private fun countryOf(body: JsonNode, account: Account): String {
        body.path("coordinates").text("country")?.let { return it }
        val currency = body.path("price").text("currency")
        data["countries"].fields().forEach { (code, rules) -> if (rules.text("currency") == currency) return code }
        return account.location?.text("country") ?: "BR"
    }

    private fun listingBody(body: JsonNode): ObjectNode = (body.deepCopy<JsonNode>() as ObjectNode).apply {
        if (!has("pictures") || get("pictures").isNull) putArray("pictures")
        if (!has("tags") || get("tags").isNull) putArray("tags")
        if (text("state") == null) put("state", "PUBLISHED")
    }

    fun createListing(call: Call): ObjectNode {
        val account = me(call)
        checkNewListing(call.body)
        val listing = Listing(newId("l"), account.id, listingBody(call.body), countryOf(call.body, account))
        listings[listing.id] = listing
        return listingJson(call, listing)
    }

    private fun ownListing(call: Call): Listing {
        val account = me(call)
        val listing = findListing(call.vars["id"]!!)
        if (listing.author != account.id) throw ApiFailure(403, "NOT_LISTING_AUTHOR")
        return listing
    }

    fun updateListing(call: Call): ObjectNode {
        val listing = ownListing(call)
        checkNewListing(call.body)
        listing.data = listingBody(call.body)
        listing.country = countryOf(call.body, accounts[listing.author]!!)
        listing.updated = System.currentTimeMillis()
        if (state(listing) == "SOLD") favouritedBy(listing.id).forEach {
            notify(it, "FAVORITE", "Sold", "\"${listing.data.text("title")}\" was sold", "lanviria://app/item/${listing.id}", null)
        }
        return listingJson(call, listing)
    }

    fun deleteListing(call: Call) {
        val listing = ownListing(call)
        listing.data.put("state", "DELETED")
        listing.updated = System.currentTimeMillis()
        favourites.values.forEach { it.remove(listing.id) }
    }

    fun categories(call: Call): ObjectNode {
        val country = call.vars["country"]!!.uppercase(Locale.US)
        if (data["category_countries"].none { it.asText() == country }) throw ApiFailure(404, "COUNTRY_NOT_SUPPORTED")
        val language = call.query("lc")?.substringBefore('_')?.substringBefore('-') ?: "en"
        fun convert(category: JsonNode): ObjectNode = mapper.createObjectNode().apply {
            put("id", category.text("id"))
            put("name", category["name"].text(language) ?: category["name"].text("en"))
            put("description", category.text("description"))
            set<JsonNode>("children", mapper.array(category["children"].map { convert(it) }))
        }
        return mapper.createObjectNode().put("country", country)
            .set(("categories"), mapper.array(data["categories"].map { convert(it) }))
    }

    // ---- Images and predictions ----

    private fun store(call: Call, type: String, bytes: ByteArray): String {
        if (bytes.isEmpty()) throw ApiFailure(400, "EMPTY_IMAGE")
        val id = newId("i")
        images[id] = type to bytes
        return "${call.base}images/$id"
    }

    fun upload(call: Call): ObjectNode {
        val (_, type, bytes) = call.parts().firstOrNull() ?: throw ApiFailure(400, "BAD_REQUEST", "no part")
        return mapper.createObjectNode().put("url", store(call, type, bytes))
    }

    /** The older two-step upload: every part is stored, and its name maps to its URL. */
    fun uploadAll(call: Call): Map<String, String> = call.parts().associate { (name, type, bytes) -> name to store(call, type, bytes) }

    fun image(id: String): MockResponse {
        val (type, bytes) = images[id] ?: throw ApiFailure(404, "IMAGE_NOT_FOUND")
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    /** No image model here: the tags most used by the published listings. */
    fun predictTags(): ObjectNode {
        val counts = listings.values.filter { visible(it) }.flatMap { l -> l.data.path("tags").map { it.asText() } }.groupingBy { it }.eachCount()
        val tags = counts.entries.sortedByDescending { it.value }.take(5).map { mapper.valueToTree<JsonNode>(it.key) }
        return mapper.createObjectNode().set("tags", mapper.array(tags))
    }

    /** No image model here: the categories most used by the published listings. */
    fun predictCategories(): ObjectNode {
        val used = listings.values.filter { visible(it) }.mapNotNull { it.data.text("category") }
        fun predicted(ids: List<String>) = mapper.array(ids.groupingBy { it }.eachCount().entries.sortedByDescending { it.value }.take(3).mapNotNull { (id, _) ->
            val node = data["categories"].flatMap { listOf(it) + it["children"] }.firstOrNull { it.text("id") == id } ?: return@mapNotNull null
            mapper.createObjectNode().put("title", node["name"].text("en")).put("description", node.text("description")).put("key", id)
        })
        return mapper.createObjectNode()
            .set<ObjectNode>("predictedCategories", predicted(used.map { parentOf(it) ?: it }))
            .set("predictedSubCategories", predicted(used.filter { parentOf(it) != null }))
    }

    /** No image model here: it answers as a recogniser that recognises nothing, with no name. */
    fun analyzeImage(call: Call): ObjectNode {
        return mapper.createObjectNode().put("status", if (call.body.isNull) "ERROR" else "OK").putNull("name")
    }

    // ---- Favourites ----

    private fun favouritedBy(listingId: String) = favourites.filterValues { listingId in it }.keys

    fun favorites(call: Call): ObjectNode {
        val account = me(call)
        val mine = favourites[account.id].orEmpty().entries.reversed().mapNotNull { (id, at) ->
            listings[id]?.takeIf { state(it) != "DELETED" }?.let { mapper.createObjectNode().put("created_at", at).set<JsonNode>("classified", listingJson(call, it)) }
        }
        return page(call, mine)
    }

    fun addFavorite(call: Call) {
        val account = me(call)
        val listing = findListing(call.vars["id"]!!)
        val mine = favourites.getOrPut(account.id) { linkedMapOf() }
        if (mine.put(listing.id, System.currentTimeMillis() / 1000) == null && listing.author != account.id) {
            notify(listing.author, "FAVORITE", "New favourite", "${account.name} likes \"${listing.data.text("title")}\"", "lanviria://app/item/${listing.id}", null)
        }
    }

    fun removeFavorite(call: Call) {
        favourites[me(call).id]?.remove(call.vars["id"]!!)
    }

    // ---- Conversations and messages ----

    private fun messageJson(message: Message, conversation: Conversation, viewer: String) = mapper.createObjectNode()
        .put("message", message.text).put("conversation_id", conversation.id).put("id", message.id)
        .put("sent", message.from == viewer).put("created_at", message.created).apply {
            if (message.readAt == null) putNull("read_at") else put("read_at", message.readAt!!)
        }

    private fun firstPicture(listing: Listing): JsonNode =
        listing.data.path("pictures").firstOrNull() ?: mapper.createObjectNode().put("path", "")

    private fun conversationJson(call: Call, conversation: Conversation, viewer: String): ObjectNode {
        val other = accounts[conversation.other(viewer)]!!
        val listing = listings[conversation.listing]!!
        return mapper.createObjectNode().apply {
            putObject("user").put("id", other.id).put("firstname", other.name).set<JsonNode>("image", publicUser(call, other)["picture"])
            putObject("listing").put("title", listing.data.text("title")).put("id", listing.id)
                .set<ObjectNode>("image", firstPicture(listing)).set<JsonNode>("price", listing.data["price"])
            set<JsonNode>("last_message", messageJson(conversation.messages.last(), conversation, viewer))
            put("review_average", averageRating(other.id))
            put("id", conversation.id)
            put("updated_at", conversation.updated)
        }
    }

    private fun ownConversation(call: Call, account: Account): Conversation {
        val conversation = conversations[call.vars["id"]!!] ?: throw ApiFailure(404, "CONVERSATION_NOT_FOUND")
        if (account.id != conversation.buyer && account.id != conversation.seller) throw ApiFailure(404, "CONVERSATION_NOT_FOUND")
        return conversation
    }

    fun conversations(call: Call): ObjectNode {
        val account = me(call)
        val since = call.query("since")?.toLongOrNull() ?: 0L
        val mine = conversations.values
            .filter { (it.buyer == account.id || it.seller == account.id) && account.id !in it.hiddenFor && it.updated > since }
            .sortedByDescending { it.updated }
        return page(call, mine.map { conversationJson(call, it, account.id) })
    }

    fun messages(call: Call): ObjectNode {
        val account = me(call)
        val conversation = ownConversation(call, account)
        val since = call.query("since")?.toLongOrNull() ?: 0L
        return page(call, conversation.messages.filter { it.created > since }.reversed().map { messageJson(it, conversation, account.id) })
    }

    fun sendMessage(call: Call): ObjectNode {
        val account = me(call)
        val text = call.body.text("message")?.takeIf { it.isNotBlank() } ?: throw ApiFailure(400, "EMPTY_MESSAGE")
        val listing = findListing(call.body.text("classified") ?: "")
        val to = account(call.body.text("to_user") ?: "")
        if (to.id == account.id) throw ApiFailure(400, "CANNOT_MESSAGE_SELF")
        if (to.id != listing.author && account.id != listing.author) throw ApiFailure(400, "NOT_LISTING_AUTHOR")
        val buyer = if (account.id == listing.author) to.id else account.id
        val conversation = conversations.values.firstOrNull { it.listing == listing.id && it.buyer == buyer }
            ?: Conversation(newId("c"), listing.id, buyer, listing.author).also { conversations[it.id] = it }
        val message = Message(newId("m"), account.id, text, System.currentTimeMillis())
        conversation.messages += message
        conversation.updated = message.created
        conversation.hiddenFor.clear()
        notify(to.id, "MESSAGE", account.name, text, "lanviria://app/inbox/${account.id}", null)
        return messageJson(message, conversation, account.id)
    }

    fun markRead(call: Call) {
        val account = me(call)
        val now = System.currentTimeMillis()
        ownConversation(call, account).messages.filter { it.from != account.id && it.readAt == null }.forEach { it.readAt = now }
    }

    fun deleteConversation(call: Call) {
        val account = me(call)
        ownConversation(call, account).hiddenFor += account.id
    }

    // ---- Notifications, devices, reports ----

    private fun notify(userId: String, category: String, title: String, message: String, link: String, image: String?) {
        val item = mapper.createObjectNode().put("id", nextNotification++).put("title", title).put("category", category)
            .put("message", message).put("link", link).putText("image", image).put("created", System.currentTimeMillis())
            .put("markAsRead", false)
        notifications.getOrPut(userId) { mutableListOf() }.add(0, item)
    }

    fun notifications(call: Call): ObjectNode = page(call, notifications[me(call).id].orEmpty())

    fun registerDevice(call: Call, account: Account?): JsonNode {
        val device = call.body.text("device") ?: throw ApiFailure(400, "BAD_REQUEST", "no device")
        if (call.body.text("token").isNullOrEmpty()) throw ApiFailure(400, "BAD_REQUEST", "no token")
        val stored = (call.body.deepCopy<JsonNode>() as ObjectNode).putText("user", account?.id)
        devices[device] = stored
        return call.body
    }

    /** A deleted account's token still signs its own device out, as the app does right after deleting. */
    fun unregisterDevice(call: Call) {
        val account = meOrNull(call) ?: call.bearer()?.let { tokens[it] }?.let { accounts[it.first] }?.takeIf { it.deleted } ?: me(call)
        val id = call.vars["id"]!!
        val key = devices.entries.firstOrNull { (key, device) -> (key == id || device.text("token") == id) && device.text("user") == account.id }?.key
            ?: throw ApiFailure(404, "DEVICE_NOT_FOUND")
        devices.remove(key)
    }

    fun report(call: Call) {
        if (call.body.text("requester_email").isNullOrBlank() || call.body.text("message").isNullOrBlank()) throw ApiFailure(400, "BAD_REQUEST")
        reports.add(call.body)
    }

    // ---- Deliveries ----

    fun deliveryRestrictions(): List<JsonNode> = data["countries"].fields().asSequence().map { (code, rules) ->
        mapper.createObjectNode().put("country", code).set<ObjectNode>("categories", rules["delivery_categories"])
            .set<ObjectNode>("max_price", mapper.createObjectNode().put("amount", rules["max_price"].floatValue()).put("currency", rules.text("currency")))
    }.toList()

    private fun providers(country: String) = data["countries"][country]?.get("providers")?.toList().orEmpty()

    fun deliveryProviders(call: Call): List<JsonNode> {
        me(call)
        val listing = findListing(call.required("listing"))
        val city = call.required("city")
        return providers(call.required("country")).map { provider ->
            val reason = when {
                !deliverable(listing) -> "LISTING_NOT_VALID_FOR_DELIVERY"
                // The app sends a placeholder for the city: only a known city can be out of reach.
                data["places"].any { it.text("city") == city } && city !in servedCities(listing.country, provider) -> "CITY_NOT_SERVED"
                else -> null
            }
            mapper.createObjectNode().put("valid_for_delivery", reason == null).putText("invalidation_reason", reason)
                .put("delivery_provider", provider.text("name"))
        }
    }

    private fun round(value: Double) = (value * 100).roundToLong() / 100.0

    private fun estimation(listing: Listing, to: Pair<Double, Double>, providerName: String, code: String?): ObjectNode {
        val rules = data["countries"][listing.country] ?: throw ApiFailure(400, "INVALID_DELIVERY")
        if (!deliverable(listing)) throw ApiFailure(400, "INVALID_DELIVERY")
        val provider = providers(listing.country).firstOrNull { it.text("name") == providerName } ?: throw ApiFailure(400, "INVALID_DELIVERY")
        val from = coordinates(listing.data["coordinates"]) ?: throw ApiFailure(400, "DELIVERY_ORDER_LISTING_INVALID_LOCATION")
        val discount = code?.let { data["discount_codes"][it.uppercase(Locale.US)]?.asDouble() } ?: 0.0
        val delivery = round((provider["base"].asDouble() + provider["per_km"].asDouble() * distanceKm(from, to)) * (100 - discount) / 100)
        val listingPrice = price(listing)
        val fee = round(listingPrice * rules["admin_fee_percent"].asDouble() / 100)
        return mapper.createObjectNode().put("listing_price", listingPrice).put("delivery_estimation", delivery)
            .put("admin_fee", fee).put("estimated_total_charge", round(listingPrice + delivery + fee)).put("currency", rules.text("currency"))
    }

    fun estimate(call: Call): ObjectNode {
        me(call)
        val to = (call.double("latitude") ?: throw ApiFailure(400, "DELIVERY_ORDER_BUYER_INVALID_LOCATION")) to
            (call.double("longitude") ?: throw ApiFailure(400, "DELIVERY_ORDER_BUYER_INVALID_LOCATION"))
        return estimation(findListing(call.required("listing")), to, call.required("delivery_provider"), call.query("discount_code"))
    }

    private fun deliveryUser(call: Call, id: String, contact: String?) = accounts[id]!!.let { account ->
        mapper.createObjectNode().put("id", account.id).put("username", account.name).putText("contact", contact)
            .set<ObjectNode>("image", publicUser(call, account)["picture"])
    }

    fun deliveryJson(delivery: Delivery, call: Call): ObjectNode {
        val listing = listings[delivery.listing]!!
        return mapper.createObjectNode().apply {
            put("state", delivery.state)
            put("id", delivery.id)
            set<JsonNode>("delivery_location", delivery.request["delivery_location"])
            putText("delivery_address_details", delivery.request["delivery_location"]?.text("address_details"))
            putText("pickup_address_details", delivery.confirmation?.text("pickup_address_details"))
            set<JsonNode>("pickup_location", delivery.confirmation?.get("pickup_location"))
            put("created_at", delivery.created)
            put("modified_at", delivery.modified)
            putObject("listing").put("id", listing.id).put("title", listing.data.text("title"))
                .set<ObjectNode>("price", listing.data["price"]).set<JsonNode>("image", firstPicture(listing))
            set<JsonNode>("buyer", deliveryUser(call, delivery.buyer, delivery.request.text("contact")))
            set<JsonNode>("seller", deliveryUser(call, delivery.seller, delivery.confirmation?.text("contact")))
            putText("trackingKey", delivery.trackingKey)
            putText("payment_document", delivery.paymentDocument)
        }
    }

    fun delivery(call: Call): Delivery {
        val account = me(call)
        val delivery = deliveries[call.vars["id"]!!] ?: throw ApiFailure(404, "DELIVERY_ORDER_NOT_FOUND")
        if (account.id != delivery.buyer && account.id != delivery.seller) throw ApiFailure(403, "DELIVERY_ORDER_NOT_BUYER_OR_SELLER")
        return delivery
    }

    fun createDelivery(call: Call): ObjectNode {
        val buyer = me(call)
        val body = call.body
        val listing = findListing(body.text("listing") ?: "")
        if (listing.author == buyer.id) throw ApiFailure(400, "DELIVERY_ORDER_NOT_BUYER_OR_SELLER")
        if (deliveries.values.any { it.listing == listing.id && it.state !in setOf("cancelled", "failed") }) throw ApiFailure(400, "DELIVERY_ORDER_ALREADY_SET")
        val to = coordinates(body["delivery_location"]) ?: throw ApiFailure(400, "DELIVERY_ORDER_BUYER_INVALID_LOCATION")
        val charge = estimation(listing, to, body.text("delivery_provider") ?: "", body.text("discount_code"))
        val method = body.text("payment_method") ?: body["payment_details"]?.text("payment_method") ?: "CASH"
        val delivery = Delivery(newId("d"), listing.id, buyer.id, listing.author, body)
        delivery.charge = charge
        // Cash needs no payment and a bank slip is paid from its document, so both start unconfirmed; card payments are never settled.
        if (method != "CASH" && method != "BANK_SLIP") delivery.state = "waiting_payment"
        if (method == "BANK_SLIP") delivery.paymentDocument = "${call.base}boleto/${delivery.id}"
        deliveries[delivery.id] = delivery
        notify(listing.author, "DELIVERY", "New order", "${buyer.name} wants \"${listing.data.text("title")}\" delivered", "lanviria://app/delivery/${delivery.id}", null)
        return deliveryJson(delivery, call)
    }

    /** The bank slip of a delivery paid by BANK_SLIP: the amount that it asks for. */
    fun boleto(id: String): MockResponse {
        val delivery = deliveries[id]?.takeIf { it.paymentDocument != null } ?: throw ApiFailure(404, "DELIVERY_ORDER_NOT_FOUND")
        val charge = delivery.charge!!
        return MockResponse().setHeader("Content-Type", "text/plain; charset=utf-8")
            .setBody("Bank slip ${delivery.id}: ${charge.text("currency")} ${charge.text("estimated_total_charge")} (${delivery.state})")
    }

    private val transitions = mapOf(
        "waiting_payment" to setOf("unconfirmed", "cancelled"),
        "unconfirmed" to setOf("confirmed", "cancelled"),
        "confirmed" to setOf("processing", "cancelled"),
        "processing" to setOf("delivering", "failed"),
        "delivering" to setOf("delivered", "failed"),
    )

    private fun move(delivery: Delivery, state: String) {
        if (state !in transitions[delivery.state].orEmpty()) throw ApiFailure(400, "DELIVERY_ORDER_INVALID_STATE_CHANGE")
        delivery.state = state
        delivery.modified = System.currentTimeMillis()
        if (state == "delivered") listings[delivery.listing]?.data?.put("state", "SOLD")
        for (party in listOf(delivery.buyer, delivery.seller)) {
            notify(party, "DELIVERY", "Delivery $state", "\"${listings[delivery.listing]?.data?.text("title")}\" is $state", "lanviria://app/delivery/${delivery.id}", null)
        }
    }

    fun confirmDelivery(call: Call): ObjectNode {
        val delivery = delivery(call)
        if (me(call).id != delivery.seller) throw ApiFailure(403, "DELIVERY_ORDER_NOT_BUYER_OR_SELLER")
        if (coordinates(call.body["pickup_location"]) == null) throw ApiFailure(400, "DELIVERY_ORDER_SELLER_INVALID_LOCATION")
        val payout = payouts[call.body.text("payout_id") ?: ""]
        if (payout?.first != delivery.seller) throw ApiFailure(400, "INVALID_PAYMENT")
        move(delivery, "confirmed")
        delivery.confirmation = call.body
        delivery.trackingKey = "TRK${delivery.id.uppercase(Locale.US)}"
        return deliveryJson(delivery, call)
    }

    fun changeDeliveryState(call: Call) {
        move(delivery(call), call.body.text("state")?.lowercase(Locale.US) ?: throw ApiFailure(400, "BAD_REQUEST"))
    }

    fun myDeliveries(call: Call): ObjectNode {
        val account = me(call)
        val since = call.query("since")?.toLongOrNull() ?: 0L
        val mine = deliveries.values.filter { (it.buyer == account.id || it.seller == account.id) && it.modified > since }
        return page(call, mine.sortedByDescending { it.modified }.map { deliveryJson(it, call) })
    }

    // ---- Payments and payouts ----

    private fun checkCurrency(call: Call) {
        val currency = call.required("currency")
        if (data["countries"].none { it.text("currency") == currency }) throw ApiFailure(400, "CURRENCY_NOT_SUPPORTED")
    }

    fun paymentConfiguration(call: Call): ObjectNode {
        me(call)
        checkCurrency(call)
        return mapper.createObjectNode().put("public_token", stripePublishableKey)
    }

    fun paymentDetailsToken(call: Call): ObjectNode {
        val account = me(call)
        checkCurrency(call)
        // The value only has the shape of a Stripe SetupIntent client secret. No SetupIntent at
        // Stripe stands behind it, so Stripe rejects it if the app tries to confirm it there.
        return mapper.createObjectNode().put("token", "seti_${account.id}_secret_${UUID.randomUUID().toString().take(8)}")
    }

    fun savePaymentMethod(call: Call) {
        val account = me(call)
        account.paymentMethod = call.body.text("gateway_payment_method_id") ?: throw ApiFailure(400, "INVALID_PAYMENT")
    }

    private fun country(call: Call) = call.required("country").uppercase(Locale.US).also {
        if (!data["countries"].has(it)) throw ApiFailure(404, "COUNTRY_NOT_SUPPORTED")
    }

    fun payoutCities(call: Call): List<String> {
        val country = country(call)
        return data["places"].filter { it.text("country") == country }.mapNotNull { it.text("city") }.distinct()
    }

    fun payoutBanks(call: Call): JsonNode = data["countries"][country(call)]["banks"]

    fun createPayout(call: Call): ObjectNode {
        val account = me(call)
        val body = call.body
        val complete = if (body.has("iban")) {
            body.text("iban")!!.replace(" ", "").matches(Regex("[A-Z]{2}[0-9A-Z]{13,32}"))
        } else {
            !body.text("account_number").isNullOrBlank() && !body.text("agency").isNullOrBlank() && !body.text("beneficiary_id").isNullOrBlank()
        }
        if (!complete || body.text("beneficiary").isNullOrBlank() || body.text("bank_name").isNullOrBlank()) throw ApiFailure(400, "INVALID_PAYOUT")
        val id = newId("p")
        payouts[id] = account.id to body
        return mapper.createObjectNode().put("payout_id", id)
    }

    // ---- Places ----

    private fun place(cep: String) = data["places"].firstOrNull { it.text("cep") == cep }

    private fun nearest(at: Pair<Double, Double>, withinKm: Double) = data["places"]
        .map { it to distanceKm(at, it["lat"].asDouble() to it["lng"].asDouble()) }
        .filter { it.second <= withinKm }.minByOrNull { it.second }?.first

    private fun positionOf(place: JsonNode, lat: Double?, lng: Double?): ObjectNode = mapper.createObjectNode()
        .put("latitude", lat ?: place["lat"].asDouble()).put("longitude", lng ?: place["lng"].asDouble())
        .put("address", "${place.text("street")}, ${place.text("district")}").put("city", place.text("city"))
        .put("country", place.text("country")).put("region", place.text("uf")).put("postal_code", place.text("cep"))
        .put("sub_locality", place.text("district"))

    fun geocode(call: Call): ObjectNode {
        val lat = call.double("latitude")
        val lng = call.double("longitude")
        if (lat != null && lng != null) {
            return positionOf(nearest(lat to lng, 200.0) ?: throw ApiFailure(404, "ADDRESS_NOT_FOUND"), lat, lng)
        }
        val words = listOfNotNull(call.query("address"), call.query("city")).joinToString(" ").lowercase().split(Regex("[\\s,]+")).filter { it.length > 2 }
        // Neither a position nor an address: the position of the caller's network, as networkLocation answers.
        if (words.isEmpty() && call.query("address") == null) return positionOf(data["places"].first(), null, null)
        if (words.isEmpty()) throw ApiFailure(400, "BAD_REQUEST", "no position or address")
        val country = call.query("country")
        val match = data["places"].filter { country == null || it.text("country") == country }.maxByOrNull { place ->
            val hay = listOf("street", "district", "city", "uf", "cep").joinToString(" ") { place.text(it) ?: "" }.lowercase()
            words.count { it in hay }
        }?.takeIf { place ->
            val hay = listOf("street", "district", "city", "uf", "cep").joinToString(" ") { place.text(it) ?: "" }.lowercase()
            words.any { it in hay }
        } ?: throw ApiFailure(404, "ADDRESS_NOT_FOUND")
        return positionOf(match, null, null)
    }

    /** The position of the caller's network: loopback callers get the first place of the data. */
    fun networkLocation(call: Call): ObjectNode {
        val place = data["places"].first()
        return mapper.createObjectNode().put("latitude", place["lat"].asDouble()).put("longitude", place["lng"].asDouble())
            .put("city", place.text("city")).put("region", place.text("uf")).put("country", place.text("country"))
            .put("ip", call.request.requestUrl?.host ?: "127.0.0.1")
    }

    fun cep(raw: String): ObjectNode {
        val digits = raw.filter { it.isDigit() }
        if (digits.length != 8) throw ApiFailure(400, "BAD_REQUEST", "a CEP has 8 digits")
        val place = place(digits) ?: return mapper.createObjectNode().put("erro", true)
        return mapper.createObjectNode().put("cep", digits.substring(0, 5) + "-" + digits.substring(5))
            .put("logradouro", place.text("street")).put("complemento", "").put("bairro", place.text("district"))
            .put("localidade", place.text("city")).put("uf", place.text("uf")).put("ibge", place.text("ibge"))
            .put("gia", "").put("ddd", place.text("ddd")).put("siafi", "")
    }

    /**
     * The key and language parameters are never read. Google's service answers REQUEST_DENIED
     * without a valid key and names places in the requested language. Here every answer comes
     * without a key, with the data's own spellings and English country names.
     */
    fun reverseGeocode(call: Call): ObjectNode {
        // A missing latlng fails in call.required with a 400 and the backend's error body.
        // Google's service instead puts INVALID_REQUEST in the status field of its own answer.
        // Here only a latlng that is present but malformed gets that status.
        val parts = call.required("latlng").split(',').map { it.trim().toDoubleOrNull() }
        if (parts.size != 2 || parts.any { it == null }) return mapper.createObjectNode().put("status", "INVALID_REQUEST").also { it.putArray("results") }
        val at = parts[0]!! to parts[1]!!
        val place = nearest(at, 50.0) ?: return mapper.createObjectNode().put("status", "ZERO_RESULTS").also { it.putArray("results") }
        val countryName = Locale("", place.text("country")!!).getDisplayCountry(Locale.ENGLISH)
        fun component(long: String?, short: String?, vararg types: String) = mapper.createObjectNode().put("long_name", long).put("short_name", short)
            .set<ObjectNode>("types", mapper.valueToTree(types.toList()))
        val components = listOf(
            component(place.text("street"), place.text("street"), "route"),
            component(place.text("district"), place.text("district"), "political", "sublocality", "sublocality_level_1"),
            component(place.text("city"), place.text("city"), "administrative_area_level_2", "political"),
            component(place.text("uf"), place.text("uf"), "administrative_area_level_1", "political"),
            component(countryName, place.text("country"), "country", "political"),
        ) + listOfNotNull(place.text("cep")?.takeIf { it.isNotEmpty() }?.let { component(it.substring(0, 5) + "-" + it.substring(5), it, "postal_code") })
        val formatted = listOf("${place.text("street")} - ${place.text("district")}", "${place.text("city")} - ${place.text("uf")}", countryName).joinToString(", ")
        val result = mapper.createObjectNode().apply {
            set<JsonNode>("address_components", mapper.array(components))
            put("formatted_address", formatted)
            // location repeats the requested point, not the position of the place found. Google's
            // service gives the found address's own position for each result.
            putObject("geometry").put("location_type", "APPROXIMATE").putObject("location").put("lat", at.first).put("lng", at.second)
            // The id that the Places stand-in fetches a place by: its coordinates.
            put("place_id", "${place["lat"].asDouble()},${place["lng"].asDouble()}")
            set<JsonNode>("types", mapper.valueToTree(listOf("street_address")))
        }
        return mapper.createObjectNode().put("status", "OK").set("results", mapper.array(listOf(result)))
    }

    // ---- Paging ----

    /** One page of items as {results, next, total}; next repeats the request with the following offset. */
    private fun page(call: Call, items: List<JsonNode>): ObjectNode {
        val offset = call.int("offset", 0).coerceAtLeast(0)
        val limit = call.int("limit", 20).coerceIn(1, 1000)
        val next = if (offset + limit < items.size) "${call.base}${call.url.encodedPath.drop(1)}".toHttpUrl().newBuilder().encodedQuery(call.url.encodedQuery)
            .setQueryParameter("offset", (offset + limit).toString()).setQueryParameter("limit", limit.toString()).build().toString() else null
        return mapper.createObjectNode().apply {
            set<JsonNode>("results", mapper.array(items.drop(offset).take(limit)))
            putText("next", next)
            put("total", items.size)
        }
    }
}
