/*
 * Crops an image to a circle on a square bitmap whose side is the input's shorter side. A filled
 * circle is drawn first, then the input is drawn centred with SRC_IN so that only its pixels
 * inside the circle survive. All instances are equal and share one cache key.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation
import gr.k1_2

class CircleCropTransformation : Transformation {
    override fun key(): String {
        return CircleCropTransformation::class.java.name
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // Find smallest dimension to create input square
        val minSize = Math.min(input.width, input.height)
        val radius = minSize / 2f

        val output = pool.get(minSize, minSize, k1_2.m(input))
        val canvas = Canvas(output)
        canvas.drawCircle(radius, radius, radius, paint)

        // SRC_IN keeps source pixels only where the canvas already has pixels, so the circle must
        // be drawn before the bitmap.
        paint.xfermode = srcInXfermode
        // Centring example: a 200x100 input gives minSize 100 and radius 50, so it is drawn at x =
        // 50 - 100 = -50, y = 0, which keeps the middle 100 columns.
        canvas.drawBitmap(
            input,
            radius - input.width / 2f,
            radius - input.height / 2f, paint
        )

        return output
    }

    override fun equals(other: Any?) = other is CircleCropTransformation

    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString() = "CircleCropTransformation()"

    companion object {
        private val srcInXfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    }
}
