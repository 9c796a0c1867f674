/*
 * Registers SearchViewModel and FiltersViewModel into Dagger's multibound ViewModel map, keyed by
 * class, so either one can be looked up from the injected map by its class.
 */
package lanviria.search.di

import androidx.lifecycle.ViewModel
import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap
import lanviria.di.ViewModelKey
import filters.view.FiltersViewModel
import search2.SearchViewModel

@Module
abstract class SearchViewModelModule {
  @Binds @IntoMap @ViewModelKey(SearchViewModel::class) abstract
  fun bindSearchViewModel(searchViewModel: SearchViewModel): ViewModel

  @Binds @IntoMap @ViewModelKey(FiltersViewModel::class) abstract
  fun bindFiltersViewModel(filtersViewModel: FiltersViewModel): ViewModel
}
