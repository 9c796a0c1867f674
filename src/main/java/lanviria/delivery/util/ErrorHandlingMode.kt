/*
 * Lists three named error-handling modes; no behaviour is attached to them here.
 */
package lanviria.delivery.util

enum class ErrorHandlingMode {
    REPORT, LEAVE, STAY
}
