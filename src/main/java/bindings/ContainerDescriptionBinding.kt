package bindings

import android.view.View

/**
 * The title and description card of the edit screen.
 */
class ContainerDescriptionBinding(
    val root: View,
    val description: View,
    val descriptionLayout: View,
    val titleLayout: View,
    val title: View,
    val titleIcon: View
)
