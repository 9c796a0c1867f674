package delivery.data

/**
 * loadPhone gives null when nothing is stored.
 */
interface PhoneDataSource {
    suspend fun savePhone(phone: String)
    suspend fun clearPhone()
    suspend fun loadPhone(): String?
}
