/*
 * Holds one onboarding page as serializable data, with its animation given by URL or raw resource,
 * plus a callback for diffing lists.
 */
package lanviria.onboarding

import androidx.annotation.RawRes
import androidx.recyclerview.widget.DiffUtil
import java.io.Serializable

data class OnboardingItem(
    val title: String,
    val message: String,
    val animationUrl: String? = null,
    @RawRes val animationRes: Int? = null,
    val isRounded: Boolean,
    val type: PermissionType,
) : Serializable {

    enum class PermissionType {
        STORAGE,
        CAMERA
    }

    internal class OnboardingItemDiffCallback : DiffUtil.ItemCallback<OnboardingItem>() {
        /**
         * Identity rests on the URL alone, so two resource-only items, both with a null URL, count
         * as the same item.
         */
        override fun areItemsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem) =
            oldItem.animationUrl == newItem.animationUrl

        override fun areContentsTheSame(oldItem: OnboardingItem, newItem: OnboardingItem): Boolean =
            oldItem == newItem
    }
}
