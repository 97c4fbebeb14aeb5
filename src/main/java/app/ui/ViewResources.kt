package app.ui

import android.content.Context
import android.util.TypedValue
import android.view.View
import androidx.annotation.AttrRes
import androidx.annotation.DimenRes

/** The dimension resource [id] in whole pixels, for this view's resources. */
fun View.dimenPx(@DimenRes id: Int): Int = resources.getDimensionPixelSize(id)

/** The resource id the theme gives the attribute [attr], or 0 when it gives none. */
fun Context.themeAttrResId(@AttrRes attr: Int): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) value.resourceId else 0
}
