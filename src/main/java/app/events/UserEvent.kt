/*
 * Bus event carrying a User, exposed to Java as a field.
 */
package app.events

import lanviria.backend.model.User

class UserEvent(@JvmField val user: User) : BusEvent
