package app.listing.edit

import android.text.Editable
import android.text.TextWatcher
import lanviria.listing.edit.view.EditListingFragment

class DescriptionTextWatcher(private val editFragment : EditListingFragment) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Blank text is stored as null, unlike the title, which keeps empty strings.
        editFragment.viewModel.listingDraft.value?.description =
            editable?.toString()?.takeIf { it.isNotBlank() }
    }
}
