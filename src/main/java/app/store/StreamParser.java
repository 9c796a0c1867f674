/*
 * Abstract engine that parses objects from an InputStream given to engineInit and returns them one
 * at a time or all together; both read methods may throw StreamParsingException.
 */
package app.store;

import java.io.InputStream;
import java.util.Collection;

import org.bouncycastle.x509.util.StreamParsingException;

public abstract class StreamParser {
    public abstract void engineInit(InputStream inputStream);

    public abstract Object engineRead() throws StreamParsingException;

    public abstract Collection engineReadAll() throws StreamParsingException;
}
