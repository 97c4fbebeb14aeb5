package com.privovik.squire.ribs.profile_flow.choose_picture

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import app.gallery2.GalleryImageQuery
import io.reactivex.Single
import javax.inject.Inject

/** The device's pictures that a profile photo can be chosen from. */
class GalleryRepository @Inject constructor(context: Context) {

    @JvmField
    val contentResolver: ContentResolver = context.contentResolver

    /** At most [maxCount] JPEG or PNG images of the media store, newest first. */
    @Suppress("UNCHECKED_CAST")
    fun getImages(maxCount: Int): Single<List<PickedImage>> =
        Single.fromCallable(GalleryImageQuery(this, maxCount)).map { it as List<PickedImage> }

    /** One picture: its file path, content uri, name, modification date (s), size (bytes) and MIME type. */
    data class PickedImage(
        val path: String,
        val uri: Uri,
        val name: String,
        val date: Int,
        val size: Int,
        val mimeType: String,
    )
}
