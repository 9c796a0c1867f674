/*
 * Serves the search screens: SearchFragment and FeaturedActivity are injected from
 * SearchViewModelModule, and viewModelFactory hands out the ViewModelFactory to code that asks for
 * it directly.
 */
package lanviria.di

import dagger.Subcomponent
import lanviria.search.di.SearchViewModelModule
import lanviria.search.featured.view.FeaturedActivity
import lanviria.search.results.view.SearchFragment
import viewmodel.ViewModelFactory

@Subcomponent(modules = [SearchViewModelModule::class])
interface SearchComponent {

    fun viewModelFactory(): ViewModelFactory

    fun inject(fragment: SearchFragment)

    fun inject(activity: FeaturedActivity)

    @Subcomponent.Builder
    interface Builder {
        fun build(): SearchComponent
    }
}
