package app.images

import android.graphics.drawable.Drawable
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target

/**
 * Glide listener of an image cell: onFailed runs when the image cannot be loaded, onLoaded once it
 * is ready to show. Neither consumes the event, so Glide still sets the image (or the error
 * placeholder) on its target.
 */
class ImageLoadListener(
    private val onFailed: (() -> Unit)?,
    private val onLoaded: () -> Unit,
) : RequestListener<Drawable> {

    override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<Drawable>, isFirstResource: Boolean): Boolean {
        onFailed?.invoke()
        return false
    }

    override fun onResourceReady(
        resource: Drawable,
        model: Any,
        target: Target<Drawable>?,
        dataSource: DataSource,
        isFirstResource: Boolean,
    ): Boolean {
        onLoaded()
        return false
    }
}
