/*
 * Unchecked exception, carrying no message or cause, for a rejected password.
 */
package lanviria.session

public class WrongPasswordException : RuntimeException()
