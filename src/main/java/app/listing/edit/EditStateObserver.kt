package app.listing.edit

import androidx.lifecycle.Observer
import lanviria.listing.edit.view.EditListingFragment
import lanviria.listing.edit.view.validator.ListingValidator.ValidationResult
import com.mypopsy.android.R

/**
 * Maps each validation result to the view to scroll to. Success closes the screen instead.
 */
class EditStateObserver(private val editFragment : EditListingFragment) : Observer<ValidationResult> {
    override fun onChanged(result: ValidationResult) {
        when(result) {
            ValidationResult.Success -> editFragment.finishActivity()
            ValidationResult.ShortTitle -> {
                editFragment.scrollToErrorView(editFragment.binding.listingDetailBinding.buttonView.titleText, null)
            }
            ValidationResult.ShortDescription -> {
                editFragment.scrollToErrorView(editFragment.binding.listingDetailBinding.buttonView.container, null)
            }
            ValidationResult.InvalidPrice -> {
                editFragment.scrollToErrorView(editFragment.binding.listingDetailBinding.valueView.titleView, null)
            }
            ValidationResult.InvalidCategory -> {
                editFragment.scrollToErrorView(editFragment.binding.listingDetailBinding.labelView.second, null)
            }
            ValidationResult.MissingImage -> {
                // The first gallery child may be absent, so this can pass null. labelView is then
                // scrolled back to its top.
                editFragment.scrollToErrorView(editFragment.binding.header.recyclerGallery.layoutManager?.getChildAt(0), null)
                with(editFragment.binding.labelView) {
                    smoothScrollTo(0, 0, 250)
                }

            }
            ValidationResult.InvalidLocation -> {
                with(editFragment.binding.listingDetailBinding.animationView.buttonView) {
                    editFragment.scrollToErrorView(this, null)
                }
            }
            ValidationResult.UnknownError -> {
                with(editFragment) {
                    // No field applies here, so a null view is passed with a generic message.
                    scrollToErrorView(null, getString(R.string.error_login_unknown))
                }
            }
            else -> {}
        }
    }
}
