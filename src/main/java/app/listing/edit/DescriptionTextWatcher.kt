/*
 * Copies the description text into the current draft after each edit; the other two callbacks do
 * nothing.
 */
package app.listing.edit

import android.text.Editable
import android.text.TextWatcher
import lanviria.listing.edit.view.EditListingFragment

class DescriptionTextWatcher(private val editFragment : EditListingFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Blank text is stored as null, so "   " or "" clear the description; with no draft the
        // edit is dropped.
        editFragment.viewModel.listingDraft.value?.description =
            editable?.toString()?.takeIf { it.isNotBlank() }
    }
}
