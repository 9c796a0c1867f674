/*
 * Checked exception that records no stack trace, because fillInStackTrace returns itself.
 */
package lanviria.listing.edit.view.validator;

public class MultiComposerValidationException extends Exception {

	@Override
	public synchronized Throwable fillInStackTrace() {
		return this;
	}
}
