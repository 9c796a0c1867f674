package delivery.data

/**
 * loadSelection gives null when nothing is stored.
 */
interface PhoneDataSource {
    suspend fun saveSelection(key: String)
    suspend fun clearSelection()
    suspend fun loadSelection(): String?
}
