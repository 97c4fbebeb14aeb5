package app.gallery2

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.privovik.SquireMOTW.R
import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository

/**
 * Shows gallery images in a grid-like list through ListAdapter. It loads each thumbnail with Glide
 * and marks the selected one with a rounded border foreground. Taps pass the item's picked image
 * to the listener given at construction. The diff callback keys items by image URI and treats a
 * change in selection as the only content change.
 */
class ImageGalleryAdapter(val itemClickListener: (GalleryRepository.PickedImage) -> Unit) :
    ListAdapter<GalleryItem, RecyclerView.ViewHolder>(DIFF_CALLBACK) {

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast assumes every holder comes from onCreateViewHolder, which only builds
        // GalleryViewHolder.
        holder as GalleryViewHolder
        val galleryItem = getItem(position)
        // The listener is reset on every bind so a recycled view reports the item now bound, not
        // the earlier one.
        holder.itemView.setOnClickListener {
            itemClickListener(galleryItem.image)
        }
        // The image is center-cropped first and then rounded, so the corners are cut on the
        // cropped bitmap.
        Glide.with(holder.itemView)
            .load(galleryItem.image.uri.toString())
            .transform(com.bumptech.glide.load.resource.bitmap.CenterCrop(), com.bumptech.glide.load.resource.bitmap.RoundedCorners(holder.cornerRadius))
            .into(holder.imageView)
        if (galleryItem.isSelected) {
            holder.imageView.apply {
                foreground = ContextCompat.getDrawable(context, R.drawable.background_rounded_border_12)
            }
        } else {
            // The foreground is cleared explicitly because a recycled holder may still show the
            // border from a selected item.
            holder.imageView.apply {
                foreground = null
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return GalleryViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_image, parent, false),
            itemClickListener
        )
    }

    companion object {
        internal val DIFF_CALLBACK: DiffUtil.ItemCallback<GalleryItem> = ImageDiffCallback()
    }


    internal class ImageDiffCallback : DiffUtil.ItemCallback<GalleryItem>() {

        override fun areItemsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            return oldItem.image.uri == newItem.image.uri
        }

        override fun areContentsTheSame(oldItem: GalleryItem, newItem: GalleryItem): Boolean {
            // Only the selection flag is compared, so items with the same URI whose other fields
            // change are not rebound.
            return oldItem.isSelected == newItem.isSelected
        }
    }


}
