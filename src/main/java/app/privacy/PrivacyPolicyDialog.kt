package app.privacy

import android.content.res.Resources

/**
 * Sizes of the privacy policy prompt that HomeActivity shows.
 */
object PrivacyPolicyDialog {

    /**
     * Side of the square animation: 160dp in pixels.
     */
    val animationSize: Int
        get() = (160 * Resources.getSystem().displayMetrics.density).toInt()
}
