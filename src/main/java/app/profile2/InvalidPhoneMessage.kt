/*
 * Supplies the localized invalid-phone error text, read from the context at each call.
 */
package app.profile2

import android.content.Context
import com.mypopsy.android.R

class InvalidPhoneMessage(private val context: Context) : () -> String {
    override fun invoke(): String = context.getString(R.string.error_invalid_phone)
}
