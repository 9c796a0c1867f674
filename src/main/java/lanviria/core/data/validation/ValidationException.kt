package lanviria.core.data.validation

/**
 * Thrown by [Validator.validateOrThrow] with the failing result.
 */
open class ValidationException @JvmOverloads constructor(val result: Validator.Result<*>? = null) : Exception() {

    /**
     * Returns itself without capturing a stack trace, so throwing stays cheap.
     */
    @Synchronized
    override fun fillInStackTrace() = this
}
