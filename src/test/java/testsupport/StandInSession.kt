package testsupport

import android.os.Looper
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import app.api.BearerTokenInterceptor
import app.auth.UserSession
import app.preferences.PreferencesStore
import com.fasterxml.jackson.databind.ObjectMapper
import java.time.Duration
import java.util.Date
import keys.UserKey
import lanviria.auth.data.remote.OAuthCredentials
import lanviria.backend.JacksonModule
import lanviria.backend.model.Image
import lanviria.backend.model.User
import lanviria.network.LanviriaApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.backend.BackendStandIn

/**
 * The signed-in session of an account of the backend stand-in, with the token its OAuth client gets,
 * and the API as the app's network module joins it (the session's bearer token on each call).
 */
class StandInSession(private val backend: BackendStandIn, email: String, password: String) {

    val session: UserSession

    init {
        val json = ObjectMapper()
        val http = OkHttpClient()
        val body = json.createObjectNode().put("id", email).put("secret", password).toString()
        val user = http.newCall(Request.Builder().url(backend.url() + "oauth/bridge/basic")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { json.readTree(it.body!!.string()) }
        val client = user["oauth_client"]
        val id = client["public_id"].asText()
        val secret = client["secret"].asText()
        val token = http.newCall(Request.Builder()
            .url(backend.url() + "oauth/v2/token?client_id=$id&client_secret=$secret&grant_type=client_credentials").build())
            .execute().use { json.readTree(it.body!!.string())["access_token"].asText() }
        val account = User(key = UserKey(user["id"].asText()), userName = user["firstname"].asText(), created = Date(),
            lastSeen = Date(), image = Image(""), credentials = OAuthCredentials(id, secret))
        session = UserSession(PreferencesStore(RuntimeEnvironment.getApplication(), "session_$email"), account).apply { saveToken(token) }
    }

    val api: LanviriaApi = Retrofit.Builder()
        .baseUrl(backend.url())
        .client(OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor { session }).build())
        .addConverterFactory(JacksonModule.provideJacksonConverter(JacksonModule.providesObjectMapper()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(LanviriaApi::class.java)
}

/** Runs the main looper until [done] holds, while background work (Rx, coroutines, the stand-in) goes on; 30 s at most. */
fun idleUntil(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 30_000
    do {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        if (done()) return
        Thread.sleep(20)
    } while (System.currentTimeMillis() < end)
}

/** As [idleUntil], until [value] turns up: returns it, or null after 30 s. */
fun <T> waitFor(value: () -> T?): T? {
    var found: T? = null
    idleUntil { value().also { found = it } != null }
    return found
}

/** Covers the fragment in [containerId] with another one from the back stack, then goes back, so its view is made again. */
fun coverAndReturn(fragments: FragmentManager, containerId: Int) {
    fragments.beginTransaction().replace(containerId, Fragment()).addToBackStack(null).commit()
    fragments.executePendingTransactions()
    fragments.popBackStackImmediate()
}
