package app.gallery2

import com.privovik.squire.ribs.profile_flow.choose_picture.GalleryRepository

/** A picture of the photo picker's grid, and whether it is the one picked. */
data class GalleryItem(
    val isSelected: Boolean,
    val image: GalleryRepository.PickedImage,
)
