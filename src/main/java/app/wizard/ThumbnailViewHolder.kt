/*
 * Looks up the corner radius, image view and remove button once per inflated view, so binding can
 * reuse them.
 */
package app.wizard

import android.view.View
import android.widget.ImageButton
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.mypopsy.android.R

class ThumbnailViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val cornerRadius = view.resources.getDimensionPixelSize(R.dimen.camera_radius)

    /**
     * The !! makes a layout that lacks these ids fail when the holder is created, not later during
     * binding.
     */
    val image: ImageView = view.findViewById<ImageView>(com.stripe.android.R.id.image)!!

    val removeButton: ImageButton = view.findViewById<ImageButton>(R.id.btn_remove)!!

}
