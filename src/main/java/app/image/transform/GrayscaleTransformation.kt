/*
 * Turns an image grey by drawing it, through a colour filter whose matrix has zero saturation,
 * onto a pooled bitmap of the same width and height. The filter is built once in the companion and
 * shared by every instance. All instances compare equal and use the class name as their cache key.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import coil.bitmap.BitmapPool
import coil.size.Size
import coil.transform.Transformation
import gr.k1_2

class GrayscaleTransformation : Transformation {
    override fun key(): String {
        return GrayscaleTransformation::class.java.name
    }

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG).apply {
            colorFilter = grayscaleFilter
        }
        val output = pool.get(input.width, input.height, k1_2.m(input))
        val canvas = Canvas(output)
        canvas.drawBitmap(input, 0f, 0f, paint)
        return output

    }

    override fun equals(other: Any?) = other is GrayscaleTransformation
    override fun hashCode(): Int = javaClass.hashCode()
    override fun toString() = "GrayscaleTransformation()"

    companion object {
        private val grayscaleFilter = ColorMatrix().apply {
            setSaturation(0f)
        }.let { ColorMatrixColorFilter(it) }
    }
}
