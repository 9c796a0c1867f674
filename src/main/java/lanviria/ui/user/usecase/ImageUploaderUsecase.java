/*
 * Uploads one image and returns a copy of it with its remote URL set. upload(Image) treats the
 * image's filename as a content URI and reads it fully into a JPEG part named upload-0, then hands
 * the part list to the collection overload. That overload makes two calls in order: the first
 * UploadApi call yields a target url, and the second posts the parts to that url and returns a
 * name-to-URL map. The upload-0 entry of that map becomes the image's url.
 */
package lanviria.ui.user.usecase;

import android.content.ContentResolver;
import android.net.Uri;

import java.io.InputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import lanviria.api.UploadApi;
import lanviria.app.App;
import lanviria.backend.MultiPart;
import lanviria.models.core.Image;
import lanviria.util.IOUtils;

import rx.Observable;

@Deprecated
public class ImageUploaderUsecase {

    private final ContentResolver resolver = App.get(App.getContext()).getContentResolver();

    private final UploadApi uploadApi;

    public ImageUploaderUsecase(UploadApi uploadApi) {
        this.uploadApi = uploadApi;
    }

    public Observable<Image> upload(Image image) {
        return payloadOf(URI.create(image.filename()))
                .flatMap(this::upload)
                .map(payload -> image.toBuilder()
                        .url(payload.get("upload-0").toString())
                        .build()
                );
    }

    /**
     * Deferred, so the stream is opened and read afresh for each subscriber; any failure while
     * opening or reading becomes an error emission, and the stream is closed in both cases.
     */
    private Observable<List<MultiPart>> payloadOf(URI uri) {
        return Observable.defer(() -> {
            final List<MultiPart> payload = new ArrayList<>();
            InputStream inputStream = null;
            try {
                inputStream = resolver.openInputStream(Uri.parse(uri.toString()));
                final RequestBody requestBody = RequestBody.create(
                        MediaType.parse("image/jpeg"),
                        IOUtils.toByteArray(inputStream)
                );
                payload.add(new MultiPart("upload-0", "0.jpg", requestBody));
            } catch (Exception e) {
                return Observable.error(e);
            } finally {
                if (inputStream != null) {
                    IOUtils.closeQuietly(inputStream);
                }
            }
            return Observable.just(payload);
        });
    }

    public Observable<Map<String, URL>> upload(final Collection<? extends MultiPart> files) {
        final Map<String, RequestBody> map = new HashMap<>();
        for (final MultiPart file : files) {
            // The key carries the filename after the part name: upload-0 and 0.jpg give upload-0";
            // filename="0.jpg. Parts with equal keys overwrite each other.
            map.put(file.name + "\"; filename=\"" + file.filename, file.body);
        }
        return uploadApi.upload().flatMap(response ->
                uploadApi.upload(response.url, map)
        );
    }
}
