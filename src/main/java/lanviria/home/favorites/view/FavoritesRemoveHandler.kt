/*
 * Removes a listing from favourites on the IO scheduler. The tapped item is rebuilt as a
 * FavoriteDbo marked SYNCED and passed to MarkFavoriteRunnable with false. NotifyFavoriteRunnable
 * with true runs only after that completes. The subscription joins the view model's composite
 * disposable, and errors are only printed.
 */
package lanviria.home.favorites.view

import favorites2.MarkFavoriteRunnable
import favorites2.NotifyFavoriteRunnable
import io.reactivex.Completable
import io.reactivex.rxkotlin.addTo
import io.reactivex.schedulers.Schedulers
import lanviria.extensions.toListingPrice
import lanviria.database.SyncStatus
import favorite.data.FavoriteItem
import lanviria.listing.data.local.FavoriteDbo

/**
 * The favourites adapter's onFavorite callback: unmarks the tapped FavoriteItem as a favourite.
 */
class FavoritesRemoveHandler(private val fragment: FavoritesFragment) : (FavoriteItem) -> Unit {

    override fun invoke(item: FavoriteItem) {
        val viewModel = fragment.favoritesViewModel
        // Only the single listing image URL is carried over, wrapped as a one-element list.
        val dbo = FavoriteDbo(
            item.listingKey.name(),
            item.title,
            listOf(item.listingImage.url),
            SyncStatus.SYNCED,
            item.price.toListingPrice(),
            item.ownerImage,
            item.ownerKey.name()
        )
        val repository = viewModel.repository
        Completable.fromAction(MarkFavoriteRunnable(repository, false, dbo))
            .doOnComplete(NotifyFavoriteRunnable(repository, true))
            .subscribeOn(Schedulers.io())
            .subscribe({}, { it.printStackTrace() })
            .addTo(viewModel.compositeDisposable)
    }
}
