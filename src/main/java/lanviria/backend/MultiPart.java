package lanviria.backend;

import okhttp3.RequestBody;

/**
 * One file part of a multipart upload: the part's name, the file name sent with it, and its body.
 */
public class MultiPart {
    public final String name;
    public final String filename;
    public final RequestBody body;

    public MultiPart(String name, String filename, RequestBody body) {
        this.name = name;
        this.filename = filename;
        this.body = body;
    }
}
