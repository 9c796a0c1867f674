package app.auth2

import android.content.ActivityNotFoundException
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import androidx.fragment.app.Fragment
import b5.v_2
import com.facebook.FacebookActivity
import com.facebook.FacebookException
import com.facebook.login.DefaultAudience
import com.facebook.login.l_2
import com.facebook.login.n_2
import com.facebook.login.o_2
import com.facebook.login.p_2
import com.mypopsy.android.R
import io.reactivex.SingleEmitter
import io.reactivex.SingleOnSubscribe
import io.reactivex.plugins.RxJavaPlugins
import java.util.Collections
import java.util.HashSet
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject
import lanviria.auth.data.remote.FacebookCredential
import lanviria.auth.usecase.LoginCancellationException
import q4.r_2

class FacebookLoginSource<T>(
        private val config: FacebookLoginConfig,
        private val fragment: Fragment
) : SingleOnSubscribe<FacebookCredential> {

    override fun subscribe(emitter: SingleEmitter<FacebookCredential>) {
        // Log out of any previous session first
        val instance: p_2 = p_2.a()
        p4.a_2.e(null)
        p4.p_2.b(null)
        val editor = instance.b.edit()
        var started = false
        // Express login is switched off in stored preferences before every attempt.
        editor.putBoolean("express_login_allowed", false)
        editor.apply()

        val loginManager = config.loginManager
        val permissions = FacebookLoginConfig.defaultPermissions
        val fragmentWrapper = ao.h_2(fragment)
        for (permission in permissions) {
            // Every default permission is checked before anything is logged or launched, so one
            // publish or manage permission fails the whole attempt.
            if (p_2.b(permission)) {
                throw FacebookException(String.format(
                        "Cannot pass a publish or manage permission (%s) to a request for read authorization",
                        permission))
            }
        }
        val loginBehavior = loginManager.a
        // Copies into an unmodifiable set, so the request never sees later edits to the shared
        // permission list.
        val permissionSet = Collections.unmodifiableSet(HashSet(permissions))
        v_2.e()
        val applicationId = p4.h_2.c
        val request = l_2.d_2(loginBehavior, permissionSet, DefaultAudience.FRIENDS, "rerequest",
                applicationId, UUID.randomUUID().toString())
        request.f = p4.a_2.c()

        // The support fragment takes priority; the platform fragment's activity is used only when
        // it is null.
        val loggerFragment = fragmentWrapper.b as Fragment?
        val logger: n_2? = p_2.a_2.a(
                if (loggerFragment != null) loggerFragment.activity
                else (fragmentWrapper.c_5 as android.app.Fragment).activity
        )
        if (logger != null) {
            val bundle = n_2.b(request.e)
            // A JSONException only drops the extras; the start event is still logged with the
            // bundle as built so far.
            try {
                val extras = JSONObject()
                extras.put("login_behavior", u.f_2.t(loginBehavior))
                extras.put("request_code", l_2.i())
                extras.put("permissions", TextUtils.join(",", request.b))
                extras.put("default_audience", request.c.toString())
                extras.put("isReauthorize", request.f)
                val facebookVersion = logger.c
                if (facebookVersion != null) {
                    extras.put("facebookVersion", facebookVersion)
                }
                bundle.putString("6_extras", extras.toString())
            } catch (e: JSONException) {
                // the extras are optional for the log event
            }
            val eventsLogger: r_2 = logger.a
            if (p4.h_2.a()) {
                eventsLogger.a.g("fb_mobile_login_start", null, bundle)
            }
        }

        val requestCode = u.f_2.q(1)
        val staticCallback = o_2(loginManager)
        // Registration is guarded by the class lock and only fills an empty slot, so later
        // subscriptions never replace the first callback for this request code.
        synchronized(b5.d_2::class.java) {
            if (!b5.d_2.b.containsKey(requestCode)) {
                b5.d_2.b.put(requestCode, staticCallback)
            }
        }

        // Start the login activity
        val intent = Intent()
        v_2.e()
        intent.setClass(p4.h_2.i, FacebookActivity::class.java)
        intent.action = u.f_2.t(request.a)
        val requestBundle = Bundle()
        requestBundle.putParcelable("request", request)
        intent.putExtra("com.facebook.LoginFragment:Request", requestBundle)
        v_2.e()
        // Checks that the activity resolves before starting it, so a missing manifest entry takes
        // the failure path instead of crashing.
        if (p4.h_2.i.packageManager.resolveActivity(intent, 0) != null) {
            try {
                val loginRequestCode = l_2.i()
                val target = fragmentWrapper.b as Fragment?
                if (target != null) {
                    target.startActivityForResult(intent, loginRequestCode)
                } else {
                    (fragmentWrapper.c_5 as android.app.Fragment).startActivityForResult(intent, loginRequestCode)
                }
                started = true
            } catch (e: ActivityNotFoundException) {
            }
        }
        // Both a failed resolve and ActivityNotFoundException leave this false. The error is
        // reported to the login manager, then thrown, which Single.create turns into onError.
        if (!started) {
            val exception = FacebookException("Log in attempt failed: FacebookActivity could not be started. Please make sure you added FacebookActivity to the AndroidManifest.")
            val target = fragmentWrapper.b as Fragment?
            loginManager.c(
                    if (target != null) target.activity else (fragmentWrapper.c_5 as android.app.Fragment).activity,
                    l_2.e_2.b_2.ERROR, null, exception, false, request
            )
            throw exception
        }

        val callbackManager = config.callbackManager
        val callback = object : p4.f_2<j5.f_2> {
            override fun a(loginResult: j5.f_2) {
                val token: p4.a_2 = p4.a_2.b()
                if (token.c.contains("email")) {
                    val message: String = config.application.resources.getString(R.string.toast_missing_permission_email)
                    val exception = FacebookException(message)
                    // tryOnError returns false once the emitter is disposed or terminated, so the
                    // error goes to the global RxJava handler instead of being dropped.
                    if (!emitter.tryOnError(exception)) RxJavaPlugins.onError(exception)
                }
                val accessToken: p4.a_2 = loginResult.a
                emitter.onSuccess(
                        FacebookCredential(
                                accessToken.j,
                                accessToken.e
                        )
                )
            }

            override fun b() {
                val exception = LoginCancellationException()
                if (!emitter.tryOnError(exception)) RxJavaPlugins.onError(exception)
            }

            override fun c(facebookException: FacebookException) {
                if (!emitter.tryOnError(facebookException)) RxJavaPlugins.onError(facebookException)
            }
        }
        // This type check runs after the activity has been started, so a wrong manager type fails
        // the Single with a login screen already open.
        if (callbackManager !is b5.d_2) {
            throw FacebookException("Unexpected CallbackManager, please use the provided Factory.")
        }
        // Uses the same request code as the static registration above, but put replaces any
        // earlier callback, so the most recent subscriber receives the result.
        callbackManager.a.put(u.f_2.q(1), j5.d_2(loginManager, callback))
    }
}
