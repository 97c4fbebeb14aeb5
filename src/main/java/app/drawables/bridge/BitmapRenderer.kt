package app.drawables.bridge

import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper

/**
 * Renders bitmaps for its [callback]: a finished bitmap goes to [Callback.onBitmapReady] through a
 * [DispatchRunnable] posted on [handler], the main thread's.
 */
class BitmapRenderer(@JvmField val callback: Callback) {

    fun interface Callback {
        fun onBitmapReady(bitmap: Bitmap)
    }

    companion object {
        @JvmField
        val handler: Handler = Handler(Looper.getMainLooper())
    }
}
