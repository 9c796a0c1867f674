/*
 * Runs GetUserReviewsUsecase against a local test backend over real HTTP. The use case goes
 * through a Retrofit LanviriaRemoteService built with the app's Jackson converter and RxJava2
 * adapter. Reviews are written through raw OkHttp calls that sign in a second user, obtain an
 * OAuth token and post to user u1's reviews. The backend is a field, so each test instance starts
 * its own and close stops it after the test; this is why the first test can expect no reviews at
 * the start.
 */
package lanviria.usecases

import com.fasterxml.jackson.databind.ObjectMapper
import lanviria.backend.JacksonModule
import lanviria.backend.LanviriaRemoteService
import lanviria.models.Key
import lanviria.models.Reviews
import lanviria.models.core.User
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class GetUserReviewsUsecaseTest {

    private val backend = BackendStandIn.start()
    private val http = OkHttpClient()
    private val json = ObjectMapper()

    private val service: LanviriaRemoteService = Retrofit.Builder()
        .baseUrl(backend.url())
        .addConverterFactory(JacksonModule.provideJacksonConverter(JacksonModule.providesObjectMapper()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(LanviriaRemoteService::class.java)

    @After
    fun close() = backend.close()

    /**
     * Posts a JSON body, adding a bearer Authorization header only when a token is given, and
     * parses the response body into a Jackson tree. use closes the response after reading, and !!
     * fails if there is no body.
     */
    private fun post(path: String, body: String, token: String? = null) = http.newCall(
        Request.Builder().url(backend.url() + path).post(body.toRequestBody("application/json".toMediaType()))
            .apply { if (token != null) header("Authorization", "Bearer $token") }.build()
    ).execute().use { json.readTree(it.body!!.string()) }

    /** Bruno signs in and rates Ana, as the review editor would send it. */
    private fun brunoReviewsAna(rating: Int) {
        // The basic sign-in answers with an oauth_client whose public_id and secret are exchanged
        // at the token endpoint for the access_token that authorises the review post.
        val client = post("oauth/bridge/basic", """{"id":"bruno@example.com","secret":"secret2"}""")["oauth_client"]
        val token = http.newCall(Request.Builder().url(backend.url() + "oauth/v2/token?client_id=" +
                client["public_id"].asText() + "&client_secret=" + client["secret"].asText()).build())
            .execute().use { json.readTree(it.body!!.string())["access_token"].asText() }
        post("api/v1/users/u1/reviews", """{"title":"Great seller","description":"Quick and friendly","rating":$rating}""", token)
    }

    @Test
    fun loadsAUsersReviewsWithTheirAverage() {
        assertEquals(0, GetUserReviewsUsecase(service).get(Key<User>("u1")).blockingGet().count())

        brunoReviewsAna(4)

        val reviews = GetUserReviewsUsecase(service).get(Key<User>("u1")).blockingGet()
        assertEquals(1, reviews.count())
        // With one review of 4 stars, the average is 4.
        assertEquals(4f, reviews.average)
        assertEquals("Great seller", reviews.results[0].title())
        assertEquals(4, reviews.results[0].rating())
    }

    /** A page of reviews, which is Serializable, reads back whole after Java serialization. */
    @Test
    fun aPageOfReviewsReadsBackAfterSerialization() {
        brunoReviewsAna(5)
        val reviews = GetUserReviewsUsecase(service).get(Key<User>("u1")).blockingGet()

        // The ObjectOutputStream is closed inside also, which flushes it into the byte buffer
        // before toByteArray reads it.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { out -> out.writeObject(reviews) } }.toByteArray()
        val copy = ObjectInputStream(bytes.inputStream()).readObject() as Reviews

        // Average, count and first title are compared as one list, so a mismatch shows all three
        // at once.
        assertEquals(listOf(5f, 1, "Great seller"), listOf(copy.average, copy.count(), copy.results[0].title()))
    }
}
