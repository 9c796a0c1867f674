/*
 * Fills the home screen's priority view from one PriorityItem, or hides the view for
 * PriorityItem.EMPTY. The binder is also the holder from which PinnedBannerOpenAction and
 * PinnedBannerRemoveAction read the fragment and item. It wires the open action to the root click
 * and the remove action to the container click.
 */
package app.home

import android.view.View
import app.delivery.switchmaps.setRoundImageUrl
import lanviria.home.home.view.HomeFragment
import app.priority.PriorityItem

class PriorityItemBinder(val fragment: HomeFragment, val item: PriorityItem) : Function0<Unit> {

    override fun invoke() {
        val binding = fragment.binding.viewPriority

        val onClick = PinnedBannerOpenAction(this)
        val onRemoveClick = PinnedBannerRemoveAction(this)
        when {
            item == PriorityItem.EMPTY -> binding.root.visibility = View.GONE

            else -> {
                binding.txtTitle.text = item.title
                binding.txtDescription.text = item.description

                val animationRes = item.animationRes
                val imgPrimary = item.imgPrimary
                // The primary image source is chosen in order: a local animation resource, then a
                // round image URL, then an animation URL. When none is set, imgPrimary keeps
                // whatever it showed before.
                when {

                    animationRes != null -> {
                        binding.imgPrimary.setAnimation(animationRes)
                        binding.imgPrimary.playAnimation()
                    }
                    imgPrimary != null ->
                        binding.imgPrimary.setRoundImageUrl(imgPrimary)

                    item.animationUrl != null -> {
                        binding.imgPrimary.setAnimationFromUrl(item.animationUrl)
                        binding.imgPrimary.playAnimation()
                    }
                }

                // images
                binding.secondary.visibility = if (item.imgSecondary != null) View.VISIBLE else View.GONE
                item.imgSecondary?.let { binding.secondary.setRoundImageUrl(it) }

                binding.root.setOnClickListener(RunClickListener(onClick))
                binding.root.visibility = View.VISIBLE

                // The remove container is visible only for cancelable items, but its click
                // listener is set in both cases.
                binding.container.visibility = if (item.isCancelable) View.VISIBLE else View.GONE
                binding.container.setOnClickListener(ActionClickListener(item, onRemoveClick))
            }
        }
    }
}
