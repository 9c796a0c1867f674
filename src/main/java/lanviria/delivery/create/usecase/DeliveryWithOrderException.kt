package lanviria.delivery.create.usecase

// The cause is not passed on to RuntimeException.
class DeliveryWithOrderException(cause: Throwable? = null, override val message: String? = null) : RuntimeException(message, null) {
}
