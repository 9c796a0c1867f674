/*
 * Copies the title text into the current draft after each edit; the other two callbacks do
 * nothing.
 */
package app.listing.edit

import android.text.Editable
import android.text.TextWatcher
import lanviria.listing.edit.view.EditListingFragment

class TitleTextWatcher(private val editFragment : EditListingFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Unlike the description, blank or empty text is stored as it is; a null editable or a
        // missing draft leaves the title unchanged.
        editable?.toString()?.run {
            editFragment.viewModel.listingDraft.value?.title = this
        }
    }
}
