/*
 * Turns a factory of user listing data sources into LiveData of paged lists, so it can serve as a
 * mapping function, using paging settings held by the view model.
 */
package app.listings.view

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.paging.DataSource
import androidx.paging.LivePagedListBuilder
import androidx.paging.PagedList
import user.listing.model.UserListingItem

class PagedListMapper(private val holder: ListingsViewModel) :
    Function<DataSource.Factory<Int, UserListingItem>, LiveData<PagedList<UserListingItem>>> {
    /**
     * Each call builds a separate LiveData, so every new factory gets its own paged list.
     */
    override fun apply(input: DataSource.Factory<Int, UserListingItem>): LiveData<PagedList<UserListingItem>> {
        // The paged list loads through the view model's paging config.
        return LivePagedListBuilder(input, holder.pagingConfigLazy.value).build()
    }
}
