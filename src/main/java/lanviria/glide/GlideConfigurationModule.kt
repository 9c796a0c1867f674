package lanviria.glide

import a4.f_2
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import com.bumptech.glide.Registry
import com.bumptech.glide.annotation.GlideModule
import h4.a_2
import imageloader.StringStreamLoader
import java.io.InputStream
import l4.b_2
import n3.d_2
import x3.q_2

@GlideModule
class GlideConfigurationModule : a_2() {

    override fun b(context: Context, builder: d_2) {
        // Default transitions for drawables and bitmaps
        val drawableOptions = c4.c_2()
        drawableOptions.a = l4.c_2(300, false)
        builder.a.put(Drawable::class.java, drawableOptions)

        val bitmapOptions = f_2()
        // Bitmaps get the same 300 value as drawables, but it is wrapped in b_2 before being set.
        val crossFade = l4.c_2(300, false)
        bitmapOptions.a = b_2(crossFade)
        builder.a.put(Bitmap::class.java, bitmapOptions)

        builder.l = 6
    }

    override fun a(context: Context, glide: n3.c_2, registry: Registry) {
        val factory = StringStreamLoader.Factory()
        val store = registry.a
        // The store lock is taken before the inner lock. Keep that order when touching both.
        synchronized(store) {
            with(store.a) {
                synchronized(this) {
                    val entry = q_2.b_2(String::class.java, InputStream::class.java, factory)
                    val multimap = this.a
                    // Insert at the front so this loader is tried first
                    multimap.add(0, entry)
                }
            }
            store.b.a.clear()
        }
    }
}
