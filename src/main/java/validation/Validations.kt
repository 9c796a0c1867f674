/*
 * Holds the application context and a list of field kinds, plus an email pattern compiled once in
 * the companion object and shared by every instance.
 */
package validation

import android.app.Application
import android.content.Context
import java.util.regex.Pattern

class Validations(application: Application) {

    enum class FieldKind {
        ANNONCE_DESCRIPTION,
        ANNONCE_TITLE,
        REVIEW_TITLE,
        REVIEW_DESCRIPTION,
        MESSAGE,
        USERNAME,
        EMAIL
    }

    val context: Context = application

    companion object {
        val EMAIL_PATTERN: Pattern = Pattern.compile(".+?@.+?\\..\\w*")
    }
}
