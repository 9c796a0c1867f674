/*
 * Exposes a SearchFiltersFactory; with no modules listed, its binding comes from the parent graph
 * or an @Inject constructor.
 */
package lanviria.di

import dagger.Subcomponent
import filters.SearchFiltersFactory

@Subcomponent
interface ListingDetailComponent {

    fun searchFilters(): SearchFiltersFactory

    @Subcomponent.Builder
    interface Builder {
        fun build(): ListingDetailComponent
    }
}
