/*
 * Lists delivery providers, each with a fixed integer priority.
 */
package lanviria.delivery.create.data.remote

enum class DeliveryProvider(val priority: Int) {
    LALAMOVE(3),
    YALLOW(1),
    LOGGI(2),
    MANUAL(0)
}
