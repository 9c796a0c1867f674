/*
 * An open class with no members, so other types can extend it.
 */
package lanviria.delivery.create.data.remote

open class PostDeliveryRequest
