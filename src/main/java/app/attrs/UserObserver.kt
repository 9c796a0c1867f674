/*
 * Refreshes the sell button and drawer header on each user emission. A signed-in user gets their
 * name, a rounded profile picture, a tinted and blurred copy of it as the background, and an edit
 * button, and is marked online. Null shows a welcome title and placeholder images and hides the
 * edit button.
 */
package app.attrs

import android.graphics.drawable.ColorDrawable
import android.view.View
import androidx.lifecycle.Observer
import com.mypopsy.android.R
import lanviria.HomeActivity
import lanviria.backend.model.User
import lanviria.extensions.getColorCompat
import jp.wasabeef.glide.transformations.ColorFilterTransformation
import jp.wasabeef.glide.transformations.BlurTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.load.resource.bitmap.CenterCrop
import com.bumptech.glide.Glide

internal class UserObserver constructor(
    val activity: HomeActivity,
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // This is an unchecked cast, and null means no user is signed in.
        val user = it as User?
        val binding = activity.binding
        // Sell button visibility is recomputed here with the same rule SellButtonObserver uses.
        binding.btnSell.visibility = if (activity.viewModel.isNotListingsOrPositionMissing()) View.VISIBLE else View.GONE
        val drawer = activity.drawerBinding
        drawer.actionText.visibility = View.VISIBLE
        drawer.actionText.setText(R.string.action_find_deals)
        drawer.btnEdit.visibility = if (user != null) View.VISIBLE else View.GONE
        if (user != null) {
            // This is the tint color for the blurred background image loaded below.
            val color = drawer.root.context.getColorCompat(R.color.mask_profile)
            drawer.txtUsername.text = user.userName

            // load profile
            val imgProfile = drawer.imgProfile
            val imageUrl = user.image.url
            // The radius is in pixels from a dimension resource. RoundedCorners runs after
            // CenterCrop, so the corners round the cropped image.
            val radius = imgProfile.resources.getDimensionPixelSize(R.dimen.profile_image_radius)
            Glide
                .with(imgProfile.context)
                .load(imageUrl)
                .error(R.drawable.ic_img_placeholder)
                .transform(CenterCrop(), RoundedCorners(radius))
                .into(imgProfile)

            // load mask
            Glide
                .with(drawer.root.context)
                .load(user.image.url)
                .transform(ColorFilterTransformation(color), CenterCrop(), BlurTransformation())
                .into(drawer.imgBackground)

        } else {
            drawer.txtUsername.text = drawer.root.context.getString(R.string.title_welcome)
            drawer.imgProfile.setImageResource(R.drawable.ph_profile_image)
            // The null branch sets every drawer image explicitly, so a previous user's pictures
            // don't remain after sign-out.
            drawer.imgBackground.setImageDrawable(ColorDrawable(drawer.root.context.getColorCompat(
                R.color.white)))
            drawer.btnEdit.visibility = View.GONE
        }

        // Mark the signed-in user online.
        if (user != null)
            activity.userPresenceManager.setOnline()
    }
}
