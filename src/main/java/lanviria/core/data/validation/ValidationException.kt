package lanviria.core.data.validation

class ValidationException : Exception() {

    /**
     * Returns itself without capturing a stack trace, so throwing stays cheap.
     */
    @Synchronized
    override fun fillInStackTrace() = this
}
