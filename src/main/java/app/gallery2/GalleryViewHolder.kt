package app.gallery2

import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository

/**
 * A cell of the photo picker's grid (item_image): the picture's image view, whose corners are
 * rounded by [cornerRadius] pixels (12dp). The adapter sets the click listener on each bind.
 */
class GalleryViewHolder(
    view: View,
    val itemClickListener: (GalleryRepository.PickedImage) -> Unit,
) : RecyclerView.ViewHolder(view) {

    val imageView: ImageView = view.findViewById(R.id.galleryImage)

    val cornerRadius: Int = (12 * view.resources.displayMetrics.density).toInt()
}
