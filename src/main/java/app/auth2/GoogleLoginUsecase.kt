package app.auth2

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.reactivex.subjects.b_2
import lanviria.auth.data.remote.GoogleCredential
import java.util.ArrayList
import java.util.HashSet
import java.util.Objects

class GoogleLoginUsecase() {
    /**
     * Built once, on first access.
     */
    private val signInOptions by lazy {
        val defaults = GoogleSignInOptions.w
        Objects.requireNonNull(defaults, "null reference")
        val scopes = HashSet(defaults.b)
        val serverClientId = defaults.g
        val account = defaults.c
        com.google.android.gms.common.internal.a_2.f("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
        // Throws if the defaults already carry a different server client id.
        com.google.android.gms.common.internal.a_2.b(
                serverClientId == null || serverClientId == "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com",
                "two different server client ids provided"
        )
        scopes.add(GoogleSignInOptions.n)
        // q is dropped only when t is present.
        if (scopes.contains(GoogleSignInOptions.t)) {
            val redundantScope = GoogleSignInOptions.q
            if (scopes.contains(redundantScope)) {
                scopes.remove(redundantScope)
            }
        }
        // Scope n was added above, so scopes is never empty here and p is always added.
        if (account == null || !scopes.isEmpty()) {
            scopes.add(GoogleSignInOptions.p)
        }
        GoogleSignInOptions(3, ArrayList(scopes), account, true, defaults.e, defaults.f,
                "YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com", defaults.h,
                GoogleSignInOptions.I(defaults.j), defaults.k)
    }
    private val resultSubject: b_2<GoogleLoginUsecaseResult> by lazy { b_2<GoogleLoginUsecaseResult>() }

    data class GoogleLoginUsecaseResult(
            val credential: GoogleCredential? = null,
            val exception: Throwable? = null
    )


    /**
     * Every read returns the same lazily created subject.
     */
    val resultSubject2: b_2<GoogleLoginUsecaseResult> get() = resultSubject
}
