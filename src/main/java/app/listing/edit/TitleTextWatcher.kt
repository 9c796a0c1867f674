package app.listing.edit

import android.text.Editable
import android.text.TextWatcher
import lanviria.listing.edit.view.EditListingFragment

class TitleTextWatcher(private val editFragment : EditListingFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    /**
     * Writes into the current draft. With no draft the edit is dropped. Empty text is kept as "".
     */
    override fun afterTextChanged(editable: Editable?) {
        editable?.toString()?.run {
            editFragment.viewModel.listingDraft.value?.title = this
        }
    }
}
