/*
 * Retrofit interface that POSTs named RequestBody parts as a multipart form to a per-call absolute
 * URI and emits the reply as a map of names to URLs.
 */
package lanviria.api;

import java.net.URI;
import java.net.URL;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Url;

import rx.Observable;

public interface MultiPartUploader {

    @Multipart
    @POST
    Observable<Map<String, URL>> upload(
            @Url URI url,
            @PartMap Map<String, RequestBody> map);
}
