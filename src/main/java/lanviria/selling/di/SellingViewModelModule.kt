/*
 * Adds ListingViewModel to Dagger's multibound ViewModel map, keyed by its class through
 * ViewModelKey.
 */
package lanviria.selling.di

import androidx.lifecycle.ViewModel
import app.listing.ListingViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import lanviria.di.ViewModelKey

@Module
abstract class SellingViewModelModule {

    @Binds
    @IntoMap
    @ViewModelKey(ListingViewModel::class)
    abstract fun bindSellingProcessViewModel(sellingViewModel: ListingViewModel): ViewModel
}
