package lanviria.delivery.create.usecase

// Neither the cause nor the message is passed on; the message is always null.
class InvalidCategoryException(cause: Throwable? = null, message: String? = null) : RuntimeException(null, null) {
    /**
     * This override keeps message null whatever the constructor receives.
     */
    override val message: String? = null
}
