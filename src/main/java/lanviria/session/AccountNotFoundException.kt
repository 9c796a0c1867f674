/*
 * Unchecked exception, carrying no message or cause, for a missing account.
 */
package lanviria.session

public class AccountNotFoundException : RuntimeException()
