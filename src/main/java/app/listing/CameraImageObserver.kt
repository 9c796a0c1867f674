package app.listing

import android.view.View
import androidx.lifecycle.Observer
import app.listing3.SubmitListingItem
import lanviria.selling.view.CameraFragment

/**
 * Shows the draft's pictures as thumbnails; the confirm button shows once there is one.
 */
class CameraImageObserver(private val fragment: CameraFragment) : Observer<SubmitListingItem> {
    override fun onChanged(state: SubmitListingItem) {
        fragment.adapter.submitList(state.images.toMutableList())
        fragment.binding.animateThumbnails(state.images.isNotEmpty())
        fragment.binding.btnConfirm.visibility = if (state.images.isEmpty()) View.GONE else View.VISIBLE
        fragment.binding.btnCamera.isEnabled = true
    }
}
