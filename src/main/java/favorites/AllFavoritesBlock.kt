package favorites

import enums.EnumOrdinals
import kotlin.NoWhenBranchMatchedException

class AllFavoritesBlock(
    private val repository: FavoritesRepository,
    private val source:Int
){
    /**
     * Any ordinal other than 0 or 1 throws NoWhenBranchMatchedException.
     */
    suspend operator fun invoke(): List<Favorite> {
        // source ordinal: 0 reads the local store, 1 the remote one
        return when (EnumOrdinals.ordinal(source)) {
            0 -> repository.local.all()
            1 -> repository.remote.all()
            else -> throw NoWhenBranchMatchedException()
        }
    }
}
