package delivery.data

/**
 * loadSelection is declared non-null, so no selection cannot come back as null.
 */
interface DeliveryRemoteSource {
    suspend fun saveSelection(key: String)
    suspend fun clearSelection()
    suspend fun loadSelection(): String
}
