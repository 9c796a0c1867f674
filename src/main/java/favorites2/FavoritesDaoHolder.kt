/*
 * Holds a single FavoritesDao, exposed read-only as favoritesDao.
 */
package favorites2

import lanviria.listing.data.local.FavoritesDao

class FavoritesDaoHolder constructor(val favoritesDao: FavoritesDao)
