/*
 * Shows a popup of quick-message choices anchored to a view. A chat entry in the popup is styled
 * and enabled according to login state. Reflection forces icons to appear, and a click listener
 * routes each choice. The chat entry opens a conversation, and any other item passes its text back
 * to the caller.
 */
package app.conversation

import android.content.Context
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View

import androidx.appcompat.widget.PopupMenu

import com.mypopsy.android.R

import lanviria.app.LanviriaApp
import lanviria.conversation.view.ConversationActivity
import lanviria.extensions.getColorCompat
import app.session.isUserLogged

@Suppress("TooGenericExceptionCaught")
class QuickRepliesMenu(
    val context: Context,
    anchor: View
) : PopupMenu(context, anchor) {

    fun showQuickReplies(conversationId: String, onItemClick: (String) -> Unit) {
        menuInflater.inflate(R.menu.menu_quick_messages, menu)

        // Assumes the inflated menu has at least five items, with the chat entry at index 4.
        menu.getItem(4).apply {
            val spannableString = SpannableString(context.getString(R.string.action_chat))
            title = spannableString
            val session = LanviriaApp.component.currentSession.get()
            if (session.isUserLogged()) {
                // The span covers the whole title, from 0 to length, so every character takes the
                // colour.
                spannableString.setSpan(ForegroundColorSpan(context.getColorCompat(R.color.dark_blue)), 0, spannableString.length, 0)
                // mutate() keeps the tint from spreading to other users of the same drawable.
                icon?.mutate()?.setTint(context.getColorCompat(R.color.dark_blue))
                isEnabled = true
            } else {
                spannableString.setSpan(ForegroundColorSpan(context.getColorCompat(com.google.android.material.R.color.material_on_surface_disabled)), 0, spannableString.length, 0)
                icon?.mutate()?.setTint(context.getColorCompat(com.google.android.material.R.color.material_on_surface_disabled))
                isEnabled = false
            }
        }

        try {
            // Reaches PopupMenu's private mPopup through reflection to call
            // setForceShowIcon(true). Any failure is reported, and show() in finally still
            // displays the menu without icons.
            val field = PopupMenu::class.java.getDeclaredField("mPopup")
            field.isAccessible = true
            val popup = field.get(this)
            popup.javaClass
                .getDeclaredMethod("setForceShowIcon", Boolean::class.java)
                .invoke(popup, true)
        } catch (e: Throwable) {
            LanviriaApp.component
                .errorReporter
                .reportException("ErrorReporter", e)
        } finally {
            show()
        }

        // The listener is attached after show(), and returning true marks each click as handled.
        setOnMenuItemClickListener { item ->
            if (item.itemId == R.id.action_chat_user) {
                ConversationActivity.startConversation(context, conversationId)
            } else {
                onItemClick(item.toString())
            }
            true
        }
    }
}
