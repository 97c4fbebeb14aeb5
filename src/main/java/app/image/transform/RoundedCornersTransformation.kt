/*
 * Clips an image to a rectangle with its own radius at each corner, optionally resizing it to fill
 * a requested pixel size. The output dimensions are chosen first. The input is then painted
 * through a bitmap shader offset to centre it, and only the rounded-rectangle path is filled,
 * which leaves the rest transparent. The four radii decide the cache key, equality and hash.
 */
package app.image.transform

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.RectF
import android.graphics.Shader
import androidx.core.graphics.applyCanvas
import coil.bitmap.BitmapPool
import coil.decode.DecodeUtils
import coil.size.OriginalSize
import coil.size.PixelSize
import coil.size.Scale
import coil.size.Size
import coil.transform.Transformation
import gr.k1_2
import kotlin.math.roundToInt

class RoundedCornersTransformation(
    private val topLeft: Float = 0f,
    private val topRight: Float = 0f,
    private val bottomLeft: Float = 0f,
    private val bottomRight: Float = 0f
) : Transformation {

    /**
     * Uses the same radius for all four corners.
     */
    constructor(radius: Float) : this(radius, radius, radius, radius)

    init {
        // Negative radii make construction fail with IllegalArgumentException.
        require(topLeft >= 0 && topRight >= 0 && bottomLeft >= 0 && bottomRight >= 0) { "All radii must be >= 0." }
    }

    /**
     * The radii are part of the key, so results with different corners are cached apart.
     */
    override fun key() =
        "${RoundedCornersTransformation::class.java.name}-$topLeft,$topRight,$bottomLeft,$bottomRight"

    override suspend fun transform(pool: BitmapPool, input: Bitmap, size: Size): Bitmap {
        val paint = Paint(Paint.ANTI_ALIAS_FLAG or Paint.FILTER_BITMAP_FLAG)

        // With FILL the multiplier is the larger of the two target-to-input ratios: a 400x200
        // input asked for at 100x100 gives 0.5, so the output is 200x200 and the input is cropped
        // rather than stretched.
        val (width, height) = when (size) {
            is PixelSize -> {
                // Calculate how big the bitmap needs to be.
                val scale = DecodeUtils.computeSizeMultiplier(
                    input.width, input.height, size.width, size.height, Scale.FILL
                )
                val width = (size.width / scale).roundToInt()
                val height = (size.height / scale).roundToInt()
                width to height
            }
            is OriginalSize -> input.width to input.height
        }

        val output = pool.get(width, height, k1_2.m(input))
        output.applyCanvas {
            // Clearing first leaves everything outside the path transparent.
            drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

            // Offset the shader depending on the scaling of the input bitmap.
            val scaleMatrix = Matrix().apply {
                // Centres the input on the output: for that 400x200 input on a 200x200 output, the
                // shift is (-100, 0), which trims 100 pixels from each side.
                setTranslate(
                    (width - input.width) / 2f,
                    (height - input.height) / 2f
                )
            }

            paint.shader = BitmapShader(input, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP)
                .apply { setLocalMatrix(scaleMatrix) }

            drawPath(Path().apply {
                // Each corner takes an x and a y radius, in clockwise order from the top left,
                // which is why bottomRight comes before bottomLeft.
                val cornerRadii =
                    floatArrayOf(
                        topLeft, topLeft,
                        topRight, topRight,
                        bottomRight, bottomRight,
                        bottomLeft, bottomLeft
                    )
                addRoundRect(
                    RectF(0f, 0f, this@applyCanvas.width.toFloat(), this@applyCanvas.height.toFloat()),
                    cornerRadii, Path.Direction.CW
                )
            }, paint)
        }
        return output
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is RoundedCornersTransformation &&
                topLeft == other.topLeft &&
                topRight == other.topRight &&
                bottomLeft == other.bottomLeft &&
                bottomRight == other.bottomRight
    }

    override fun hashCode(): Int {
        var result = topLeft.hashCode()
        result = 31 * result + topRight.hashCode()
        result = 31 * result + bottomLeft.hashCode()
        result = 31 * result + bottomRight.hashCode()
        return result
    }

    override fun toString() =
        "RoundedCornersTransformation(topLeft=$topLeft, " +
        "topRight=$topRight, bottomLeft=$bottomLeft, bottomRight=$bottomRight)"
}
