/*
 * Shows a splash screen that fades the title out and, once the separate splash animation ends,
 * either hands a push payload to a coroutine handler or opens the home screen. onCreate registers
 * the listener that makes this decision, and onDestroy removes it so the animation cannot call
 * back into a destroyed activity. openUri starts a view intent for a URI string and closes the
 * splash with no transition, falling back to the home screen if anything throws.
 */
package lanviria.splash

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope
import com.fasterxml.jackson.databind.ObjectMapper
import app.ui.binding.SplashBinding
import kotlinx.coroutines.launch
import logging.Logger2
import lanviria.HomeActivity
import lanviria.app.LanviriaApp
import lanviria.splash.push.handlePayloadCoroutine

class SplashActivity : AppCompatActivity() {

  val binding by lazy { SplashBinding.inflate(layoutInflater) }

  lateinit var objectMapper: ObjectMapper

  companion object {

    /**
     * Zero is passed as both the enter and exit animation of overridePendingTransition, which
     * means no transition animation is played.
     */
    const val NO_VALUE = 0

    @JvmStatic
    fun openUri(activity: SplashActivity, uriString: String) {
      // Parsing and startActivity share one catch, so a malformed string or a URI no installed app
      // can handle both log the error and send the user home; the early return keeps finish from
      // running a second time.
      try {
        val uri = Uri.parse(uriString)
        val intent = Intent(Intent.ACTION_VIEW, uri)
        activity.startActivity(intent)
      } catch (t: Throwable) {
        Logger2.log(RuntimeException("Issue when parsing $uriString"))
        activity.navigateToHome()
        return
      }
      activity.finish()
      activity.overridePendingTransition(NO_VALUE, NO_VALUE)
    }
  }

  // Once the splash animation has ended, handles a push payload or opens the home screen.
  private val animationListener = object : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
      if (isFinishing.not()) {
        if (!LanviriaApp.isAppBlocked) {
          if (intent.extras?.containsKey("payload") == true) {
            LanviriaApp.component.inject(this@SplashActivity)
            // The key is known to exist, but checkNotNull still throws if its value is null or is
            // not a String.
            val payload = checkNotNull(intent.extras?.getString("payload"))
            lifecycleScope.launch {
              handlePayloadCoroutine(payload)
            }
          } else {
            navigateToHome()
          }
        }
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setContentView(binding.root)
    with(binding) {
      ViewCompat.animate(title)
        .alpha(0f)
        .setDuration(1750)
        .start()
      animation.addAnimatorListener(animationListener)
    }
  }

  fun navigateToHome() {
    startActivity(Intent(this, HomeActivity::class.java))
    finish()
    overridePendingTransition(NO_VALUE, NO_VALUE)
  }

  override fun onDestroy() {
    binding.animation.removeAllAnimatorListeners()
    super.onDestroy()
  }
}
