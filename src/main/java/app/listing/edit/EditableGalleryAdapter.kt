package app.listing.edit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.wizard.ThumbnailViewHolder
import com.bumptech.glide.Glide
import com.mypopsy.android.R
import lanviria.backend.model.Image

/**
 * The pictures of the edited listing, with an add cell after them while there is room for more.
 */
class EditableGalleryAdapter(private val listener: Listener) : RecyclerView.Adapter<ThumbnailViewHolder>() {

    interface Listener {
        fun onGalleryImageRemoved(image: Image)
        fun onAddImageClicked()
        fun onGalleryImageSelected(image: Image?)
    }

    var images: MutableList<Image> = mutableListOf()

    // The drag-and-drop gallery needs stable ids: a picture's url, and -1 for the add cell.
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int) = images.getOrNull(position)?.url?.hashCode()?.toLong() ?: -1L

    // At most four pictures, so the add cell goes once four are shown.
    override fun getItemCount() = if (images.size < 4) images.size + 1 else images.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ThumbnailViewHolder(
        LayoutInflater.from(parent.context).inflate(R.layout.camera_picture_thumbnail, parent, false)
    )

    override fun onBindViewHolder(holder: ThumbnailViewHolder, position: Int) {
        val image = images.getOrNull(position)
        if (image == null) {
            holder.image.setImageResource(R.drawable.ic_add_photo)
            holder.image.setOnClickListener { listener.onAddImageClicked() }
            holder.removeButton.visibility = View.GONE
        } else {
            Glide.with(holder.image).load(image.url).into(holder.image)
            holder.image.setOnClickListener { listener.onGalleryImageSelected(image) }
            holder.removeButton.visibility = View.VISIBLE
            holder.removeButton.setOnClickListener { listener.onGalleryImageRemoved(image) }
        }
    }
}
