package app.listing.edit

import android.text.Editable
import android.text.TextWatcher
import com.neovisionaries.i18n.CurrencyCode
import lanviria.listing.edit.view.EditListingFragment

class PriceTextWatcher(private val editFragment : EditListingFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
    }

    override fun afterTextChanged(editable: Editable?) {
        // Empty or unparseable input counts as 0: "12.5" gives 12.5f, "" or "abc" gives 0f.
        val amount = editable.toString().toFloatOrNull() ?: 0f
        editFragment.viewModel.listingDraft.value?.price?.amount = amount
        // Currency follows the draft position's country. A missing link throws after the amount is
        // already set.
        editFragment.viewModel.listingDraft.value?.price?.currency = CurrencyCode.valueOf(
            editFragment.viewModel.listingDraft.value?.position?.country?.currency?.currencyCode
                ?: throw IllegalStateException("Required value was null.")
        )
    }
}
