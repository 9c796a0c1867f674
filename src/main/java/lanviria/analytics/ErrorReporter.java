/*
 * Declares the error-reporting service: report a caught throwable, with or without a message, and
 * append log lines.
 */
package lanviria.analytics;

import lanviria.app.Service;

public interface ErrorReporter extends Service {
	void handleSilentException(String message, Throwable t);

	void handleSilentException(Throwable t);

	void log(String msg);
}
