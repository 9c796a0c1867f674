/*
 * Offers a Java-static init hook taking the Application; its body runs nothing.
 */
package lanviria.debug

import android.app.Application

object DebugTools {
    @JvmStatic
	fun init(application: Application) {
	}
}
