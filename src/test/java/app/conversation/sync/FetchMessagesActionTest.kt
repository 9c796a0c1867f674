package app.conversation.sync

import app.api.BearerTokenInterceptor
import app.auth.UserSession
import app.preferences.PreferencesStore
import com.fasterxml.jackson.databind.ObjectMapper
import java.util.Date
import java.util.concurrent.Callable
import java.util.concurrent.Executors
import javax.inject.Provider
import keys.UserKey
import lanviria.auth.data.remote.OAuthCredentials
import lanviria.backend.JacksonModule
import lanviria.backend.model.Image
import lanviria.backend.model.User
import lanviria.conversation.data.remote.MessageRequest
import lanviria.database.DatabaseModule
import lanviria.database.LanviriaRoomDatabase
import lanviria.database.SyncStatus
import lanviria.network.LanviriaApi
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import standin.backend.BackendStandIn

@RunWith(RobolectricTestRunner::class)
class FetchMessagesActionTest {

    private val backend = BackendStandIn.start()
    private val db: LanviriaRoomDatabase = DatabaseModule.provideDb(RuntimeEnvironment.getApplication(), emptyMap())
    private val worker = Executors.newSingleThreadExecutor()
    private val json = ObjectMapper()

    @After
    fun close() {
        db.close()
        backend.close()
    }

    /** Room and the blocking calls refuse the main thread, where Robolectric runs the test. */
    private fun <T> background(block: () -> T): T = worker.submit(Callable(block)).get()

    /** The signed-in session of an account of the stand-in, with the token its OAuth client gets. */
    private fun sessionOf(email: String, password: String): UserSession {
        val http = OkHttpClient()
        val body = json.createObjectNode().put("id", email).put("secret", password).toString()
        val user = http.newCall(Request.Builder().url(backend.url() + "oauth/bridge/basic")
            .post(body.toRequestBody("application/json".toMediaType())).build()).execute().use { json.readTree(it.body!!.string()) }
        val client = user["oauth_client"]
        val token = http.newCall(Request.Builder().url(backend.url() +
            "oauth/v2/token?client_id=${client["public_id"].asText()}&client_secret=${client["secret"].asText()}&grant_type=client_credentials").build())
            .execute().use { json.readTree(it.body!!.string())["access_token"].asText() }
        val account = User(key = UserKey(user["id"].asText()), userName = user["firstname"].asText(), created = Date(), lastSeen = Date(),
            image = Image(""), credentials = OAuthCredentials(client["public_id"].asText(), client["secret"].asText()))
        return UserSession(PreferencesStore(RuntimeEnvironment.getApplication(), "session_$email"), account).apply { saveToken(token) }
    }

    /** The API as the app's OkHttp module joins it: the session's bearer token on each call. */
    private fun apiFor(session: UserSession): LanviriaApi = Retrofit.Builder()
        .baseUrl(backend.url())
        .client(OkHttpClient.Builder().addInterceptor(BearerTokenInterceptor { session }).build())
        .addConverterFactory(JacksonModule.provideJacksonConverter(JacksonModule.providesObjectMapper()))
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .build()
        .create(LanviriaApi::class.java)

    @Test
    fun theConversationsMessagesAreStoredSyncedInTheOrderTheyWereSent() {
        val ana = sessionOf("ana@example.com", "secret1")
        val bruno = sessionOf("bruno@example.com", "secret2")
        val anaApi = apiFor(ana)
        val brunoApi = apiFor(bruno)
        // Bruno asks about Ana's listing l1 and she answers.
        background {
            brunoApi.startConversation(MessageRequest("Is it still available?", "u1", "l1")).blockingGet()
            Thread.sleep(5)
            anaApi.startConversation(MessageRequest("Yes, it is", "u2", "l1")).blockingGet()
            Thread.sleep(5)
            brunoApi.startConversation(MessageRequest("Great, I'll buy it", "u1", "l1")).blockingGet()
        }

        val remote = background { brunoApi.getConversations(0, null, 20).blockingGet().results.single() }
        val conversation = ConversationToDboMapper().invoke(remote)
        val repository = MessagesRepository(
            db.roomMessagesDao(), MessagesRemoteSource(brunoApi),
            SendMessageUseCase(Provider { bruno }, db.roomMessagesDao(), db.roomConversationDao())
        )

        background { FetchMessagesAction(repository, conversation, true).run() }

        val stored = background { db.roomMessagesDao().query(SyncStatus.SYNCED) }.reversed()
        assertEquals(listOf("Is it still available?", "Yes, it is", "Great, I'll buy it"), stored.map { it.content })
        assertEquals(listOf(true, false, true), stored.map { it.isSent })
        assertEquals(setOf(conversation.id), stored.map { it.conversationId }.toSet())
    }
}
