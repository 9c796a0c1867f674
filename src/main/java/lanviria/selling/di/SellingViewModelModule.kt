package lanviria.selling.di

import androidx.lifecycle.ViewModel
import listing.ListingViewModel

abstract class SellingViewModelModule {

    /**
     * ListingViewModel is exposed only as the general ViewModel type.
     */
    abstract fun bindSellingProcessViewModel(sellingViewModel: ListingViewModel): ViewModel
}
