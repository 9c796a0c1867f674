/*
 * Contract for running an action with the User once login has finished.
 */
package lanviria.utils

import lanviria.models.core.User

interface LoginActionDispatcher {
    fun doLoginAnd(actionAfter: (User) -> Unit)
}
