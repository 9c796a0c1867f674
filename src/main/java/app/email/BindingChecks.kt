package app.email

import android.widget.TextView

/**
 * Reads bound form fields; a field that the binding did not find fails with its name.
 */
object BindingChecks {

    @JvmStatic
    fun checkedText(view: TextView?, name: String): String = checkNotNull(view) { name }.text.toString()
}
