/*
 * Lets Glide load String models that contain "googleusercontent": the Factory gets Glide's
 * registered GlideUrl-to-InputStream loader, and this loader claims matching strings and passes
 * them on unchanged as URLs, so that delegate does the fetch.
 */
package app.glide

import com.bumptech.glide.load.Options
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.load.model.ModelLoader
import com.bumptech.glide.load.model.ModelLoaderFactory
import com.bumptech.glide.load.model.MultiModelLoaderFactory
import com.bumptech.glide.load.model.stream.BaseGlideUrlLoader
import java.io.InputStream

class GoogleContentModelLoader(modelLoaderGlide: ModelLoader<GlideUrl, InputStream>) : BaseGlideUrlLoader<String>(modelLoaderGlide) {
    override fun handles(model: String): Boolean {
        // The match is a plain substring test anywhere in the string, with no check of scheme or
        // host.
        return model.contains("googleusercontent")
    }

    override fun getUrl(model: String, width: Int, height: Int, options: Options): String = model

    class Factory : ModelLoaderFactory<String, InputStream> {
        override fun build(multiFactory: MultiModelLoaderFactory): ModelLoader<String, InputStream> {
            val modelLoader: ModelLoader<GlideUrl, InputStream>
                    = multiFactory.build(GlideUrl::class.java, InputStream::class.java)
            return GoogleContentModelLoader(modelLoader)
        }

        /**
         * The factory holds nothing, so there is nothing to release.
         */
        override fun teardown() {
        }
    }
}
