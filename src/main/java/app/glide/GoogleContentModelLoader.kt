package app.glide

import java.io.InputStream
import x3.f_2
import x3.m_2
import x3.n_2
import x3.q_2
import y3.a_2

class GoogleContentModelLoader(modelLoaderGlide: m_2<f_2, InputStream>) : a_2<String>(modelLoaderGlide) {
    override fun a(model: String): Boolean {
        // Case-sensitive substring check, so only strings containing "googleusercontent" in lower
        // case are accepted.
        return model.contains("googleusercontent")
    }

    class Factory : n_2<String, InputStream> {
        override fun a(multiFactory: q_2): m_2<String, InputStream> {
            val modelLoader: m_2<f_2, InputStream>
                    = multiFactory.b(f_2::class.java, InputStream::class.java)
            return GoogleContentModelLoader(modelLoader)
        }
    }
}
