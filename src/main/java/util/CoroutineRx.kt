package util

import lanviria.backend.model.User

object CoroutineRx {

    /**
     * The user properties sent with the login and sign-up events.
     */
    @JvmStatic
    fun userProperties(user: User): Map<String, String> = mapOf("user_id" to user.key.name())
}
