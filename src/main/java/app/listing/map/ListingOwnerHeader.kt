/*
 * Fills a listing's owner header with a formatted "listed by" name and a round avatar image.
 * Clicking anywhere on the header opens that user's profile.
 */
package app.listing.map

import databinding.ViewListingUserBinding
import com.mypopsy.android.R
import lanviria.profile.view.ProfileActivity
import app.delivery.switchmaps.AppUtils

fun bindUserHeader(binding: ViewListingUserBinding, userKey: String?, userName: String, imageUrl: String) {
    val context = binding.root.context
    binding.txtUserName.text = context.getString(R.string.label_listed_by, userName)
    AppUtils.setRoundImageUrl(binding.imgListingOwner, imageUrl)

    // userKey may be null and is passed to the profile screen unchanged.
    binding.root.setOnClickListener { ProfileActivity.start(context, userKey, userName) }
}
