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
        // Currency follows the draft position's country; while there is no draft or no country
        // yet, it is left as it was.
        editFragment.viewModel.listingDraft.value?.price?.currency = CurrencyCode.valueOf(
            editFragment.viewModel.listingDraft.value?.position?.country?.currency?.currencyCode
                ?: return
        )
    }
}
