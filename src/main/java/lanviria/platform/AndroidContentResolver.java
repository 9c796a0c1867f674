/*
 * Adapts the app's ContentResolver interface to Android's content resolver for opening streams on
 * content URIs.
 */
package lanviria.platform;

import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.InputStream;
import java.net.URI;

import lanviria.system.ContentResolver;

class AndroidContentResolver implements ContentResolver {

    private final android.content.ContentResolver contentResolver;

    AndroidContentResolver(final android.content.ContentResolver contentResolver) {
        this.contentResolver = contentResolver;
    }

    @SuppressWarnings("ConstantConditions")
    @Override
    public InputStream openInputStream(final URI uri) throws FileNotFoundException {
        // The java.net.URI is turned into an Android Uri through its string form. A
        // FileNotFoundException from Android passes straight through to the caller.
        return contentResolver.openInputStream(Uri.parse(uri.toString()));
    }
}
