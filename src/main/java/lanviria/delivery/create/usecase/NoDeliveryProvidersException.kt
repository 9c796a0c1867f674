package lanviria.delivery.create.usecase

// The cause is not passed on to RuntimeException.
class NoDeliveryProvidersException(cause: Throwable? = null) : RuntimeException(null as Throwable?) {
}
