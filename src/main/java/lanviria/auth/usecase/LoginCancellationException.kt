/*
 * Declares an unchecked exception type that carries no message or cause.
 */
package lanviria.auth.usecase

class LoginCancellationException: RuntimeException()
