/*
 * Describes drawables as parcelable values that are built only when resolveDrawable receives a
 * Context. ColorImage wraps a Color in a ColorDrawable, ResImage loads a drawable resource, and
 * TintedImage wraps another Image and tints the result, so images and colors nest into trees.
 * Nested values are written with writeParcelable, which records their subclass, and each CREATOR
 * reads fields back in the order they were written.
 */
package com.privovik.resources

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.Keep

@Keep
sealed class Image : Parcelable {

    abstract fun resolveDrawable(context: Context): Drawable

    @Keep
    data class ColorImage(val color: Color) : Image() {
        override fun resolveDrawable(context: Context): Drawable {
            // The Color is resolved each time this is called, so a ThemeColor follows the theme of
            // the Context passed in.
            return ColorDrawable(color.resolveColor(context))
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(color, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ColorImage> = object : Parcelable.Creator<ColorImage> {
                override fun createFromParcel(parcel: Parcel) =
                    ColorImage(parcel.readParcelable<Color>(ColorImage::class.java.classLoader)!!)

                override fun newArray(size: Int): Array<ColorImage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class ResImage(@DrawableRes val resId: Int) : Image() {
        override fun resolveDrawable(context: Context): Drawable {
            // A null from getDrawable becomes an IllegalArgumentException naming the id.
            return context.getDrawable(resId) ?: throw IllegalArgumentException("DrawableRes $resId not found")
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeInt(resId)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ResImage> = object : Parcelable.Creator<ResImage> {
                override fun createFromParcel(parcel: Parcel) =
                    ResImage(parcel.readInt())

                override fun newArray(size: Int): Array<ResImage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    @Keep
    data class TintedImage(val tint: Color, val image: Image) : Image() {
        /**
         * The inner image is resolved first, then the tint color, and the tint is applied to the
         * drawable that is returned.
         */
        override fun resolveDrawable(context: Context): Drawable {
            val imageDrawable = image.resolveDrawable(context)
            val tintColor = tint.resolveColor(context)
            // mutate() gives this drawable its own state, so the tint does not spread to other
            // drawables loaded from the same resource.
            imageDrawable.mutate().setTint(tintColor)
            return imageDrawable
        }

        override fun describeContents() = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Tint is written before image, matching the read order in createFromParcel; swapping
            // either side would read a Color where an Image is expected.
            out.writeParcelable(tint, flags)
            out.writeParcelable(image, flags)
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<TintedImage> = object : Parcelable.Creator<TintedImage> {
                // Each !! throws NullPointerException if the nested value is missing.
                override fun createFromParcel(parcel: Parcel) = TintedImage(
                    parcel.readParcelable<Color>(TintedImage::class.java.classLoader)!!,
                    parcel.readParcelable<Image>(TintedImage::class.java.classLoader)!!
                )

                override fun newArray(size: Int): Array<TintedImage?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
