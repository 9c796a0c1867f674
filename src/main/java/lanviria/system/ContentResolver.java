/*
 * Opens an input stream for the resource a URI names, or throws FileNotFoundException.
 */
package lanviria.system;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;

public interface ContentResolver {

    InputStream openInputStream(URI uri) throws FileNotFoundException;
}
