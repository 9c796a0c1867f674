/*
 * Forwards each selection change to the given fragment's onSelectionChanged through Kotlin
 * function delegation.
 */
package app.conversation

import androidx.recyclerview.selection.Selection
import lanviria.conversation.view.ConversationsFragment

class SelectionChangedHandler(fragment: ConversationsFragment) : (Selection<String>) -> Unit by fragment::onSelectionChanged
