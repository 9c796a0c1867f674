/*
 * Turns a validation result into navigation on the edit fragment: success finishes the activity,
 * and each error kind scrolls to the view for the failed field through scrollToErrorView.
 */
package app.listing.edit

import android.view.View
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import bindings.ContainerDescriptionBinding
import bindings.MultiBinding
import bindings.PairBinding
import bindings.TripleBinding
import lanviria.view.ExpandableScrollView
import lanviria.listing.edit.view.EditListingFragment
import lanviria.listing.edit.view.validator.ListingValidator.ValidationResult
import com.mypopsy.android.R

class EditStateObserver(private val editFragment : EditListingFragment) : Observer<ValidationResult> {
    override fun onChanged(result: ValidationResult) {
        // The views are reached by casting parts of the fragment's binding with unchecked casts,
        // so the binding's nesting must match these paths or a ClassCastException follows.
        when(result) {
            ValidationResult.SUCCESS -> editFragment.finishActivity()
            ValidationResult.ERROR_TITLE -> {
                // Title and description both sit in the ContainerDescriptionBinding held as the
                // second part of the first MultiBinding.
                editFragment.scrollToErrorView(((editFragment.binding.first as MultiBinding).second as ContainerDescriptionBinding).title, null)
            }
            ValidationResult.ERROR_DESCRIPTION -> {
                editFragment.scrollToErrorView(((editFragment.binding.first as MultiBinding).second as ContainerDescriptionBinding).description, null)
            }
            ValidationResult.ERROR_PRICE -> {
                // Price errors scroll to the second part of the TripleBinding that is the
                // MultiBinding's fourth part.
                editFragment.scrollToErrorView(((editFragment.binding.first as MultiBinding).fourth as TripleBinding).second, null)
            }
            ValidationResult.ERROR_CATEGORY -> {
                // The category view is the second part of the MultiBinding nested as the first
                // part of the outer MultiBinding.
                editFragment.scrollToErrorView(((editFragment.binding.first as MultiBinding).first as MultiBinding).second as View, null)
            }
            ValidationResult.ERROR_IMAGES -> {
                // The first gallery child may be absent, so this can pass null. the scroll view is
                // then scrolled back to its top.
                editFragment.scrollToErrorView(((editFragment.binding.second as TripleBinding).second as RecyclerView).layoutManager?.getChildAt(0), null)
                // binding.third is also scrolled to its top, passing 250 as the third argument.
                with(editFragment.binding.third as ExpandableScrollView) {
                    smoothScrollTo(0, 0, 250)
                }

            }
            ValidationResult.ERROR_POSITION -> {
                // The whole root of the PairBinding is the target for position errors.
                with(((editFragment.binding.first as MultiBinding).third as PairBinding).root) {
                    editFragment.scrollToErrorView(this, null)
                }
            }
            ValidationResult.ERROR_UNKNOWN -> {
                with(editFragment) {
                    // No view is given here, only the unknown-error string for scrollToErrorView
                    // to show.
                    scrollToErrorView(null, getString(R.string.error_login_unknown))
                }
            }
            else -> {}
        }
    }
}
