// Stand-in for the gallery picker (com.picker.gallery.model.GalleryData): one picked-or-not image of the device gallery.
package com.picker.gallery.model

class GalleryData @JvmOverloads constructor(
    @JvmField var photoUri: String = "",
    @JvmField var isSelected: Boolean = false,
    @JvmField var isEnabled: Boolean = true,
)
