package filters.view

import android.view.View
import filters.SearchFiltersSelectable

class ApplyFiltersClickListener(private val dialog: FiltersFragment): View.OnClickListener {

    override fun onClick(view: View) {
        (dialog.activity as SearchFiltersSelectable).onFinished()
        dialog.dismiss()
    }
}
