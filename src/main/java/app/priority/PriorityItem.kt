/*
 * Holds a title, a description, optional images and animation, a cancel flag and a link. EMPTY
 * uses empty strings and Uri.EMPTY.
 */
package app.priority

import android.net.Uri

data class PriorityItem(
    val title: String,
    val description: String,
    val imgPrimary: String? = null,
    val imgSecondary: String? = null,
    val animationUrl: String? = null,
    val animationRes: Int? = null,
    val isCancelable: Boolean = true,
    val url: Uri
) {
    companion object {
        val EMPTY = PriorityItem("", "", "", "", null, null, true, Uri.EMPTY)
    }
}
