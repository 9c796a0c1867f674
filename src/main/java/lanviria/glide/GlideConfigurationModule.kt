/*
 * Configures Glide for the app through an annotated AppGlideModule. applyOptions sets default
 * fade-in transitions and error-only logging, and registerComponents puts a custom String loader
 * first.
 */
package lanviria.glide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.util.Log
import app.glide.GoogleContentModelLoader
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.load.resource.bitmap.BitmapTransitionOptions
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.transition.DrawableCrossFadeFactory
import java.io.InputStream

@GlideModule
class GlideConfigurationModule : AppGlideModule() {

    /**
     * The 300 given to the builder is the fade duration in milliseconds. Disabling cross-fade
     * keeps the placeholder opaque while the new image fades in over it.
     */
    override fun applyOptions(context: Context, builder: GlideBuilder) {
        // Default transitions for drawables and bitmaps
        val drawableOptions = DrawableTransitionOptions.withCrossFade(
            DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build())
        // Glide's own default is no transition, so without this call drawable loads that set no
        // transition would appear without a fade.
        builder.setDefaultTransitionOptions(Drawable::class.java, drawableOptions)

        // Bitmaps get the same 300 value as drawables, wrapped in a BitmapTransitionFactory.
        val crossFade = DrawableCrossFadeFactory.Builder(300).setCrossFadeEnabled(false).build()
        val bitmapOptions = BitmapTransitionOptions.withCrossFade(crossFade)
        builder.setDefaultTransitionOptions(Bitmap::class.java, bitmapOptions)

        // Only Glide log messages at ERROR level or above are written.
        builder.setLogLevel(Log.ERROR)
    }

    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // This one factory serves every String-to-InputStream load. If its loader declines a
        // string, Glide falls through to the loaders registered after it.
        val factory = GoogleContentModelLoader.Factory()
        // Insert at the front so this loader is tried first
        registry.prepend(String::class.java, InputStream::class.java, factory)
    }
}
