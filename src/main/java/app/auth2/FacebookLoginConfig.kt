package app.auth2

import android.app.Application
import com.facebook.login.p_2

class FacebookLoginConfig(val application: Application) {
    companion object {
        /**
         * FacebookLoginSource throws if any entry here fails its publish or manage check.
         */
        val defaultPermissions: List<String> = listOf(
                "email",
                "public_profile"
        )
    }


    val callbackManager: p4.e_2 = b5.d_2()
    val loginManager: p_2 = p_2.a().apply { a = 1 }

}
