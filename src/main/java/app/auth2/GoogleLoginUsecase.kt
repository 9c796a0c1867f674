/*
 * Holds Google sign-in setup: lazily built options that request an ID token for a server client ID
 * plus email, and a lazily created subject on which sign-in outcomes are published.
 */
package app.auth2

import com.google.android.gms.auth.api.signin.GoogleSignInOptions
import io.reactivex.subjects.PublishSubject
import lanviria.auth.data.remote.GoogleCredential

class GoogleLoginUsecase() {
    val signInOptions: GoogleSignInOptions by lazy {
        GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestIdToken("YOUR_SERVER_CLIENT_ID.apps.googleusercontent.com")
                .requestEmail()
                .build()
    }
    /**
     * A PublishSubject only delivers results emitted after a subscriber attaches.
     */
    val resultSubject: PublishSubject<GoogleLoginUsecaseResult> by lazy { PublishSubject.create<GoogleLoginUsecaseResult>() }

    /**
     * Carries either a credential or an exception; both default to null.
     */
    data class GoogleLoginUsecaseResult(
            val credential: GoogleCredential? = null,
            val exception: Throwable? = null
    )
}
