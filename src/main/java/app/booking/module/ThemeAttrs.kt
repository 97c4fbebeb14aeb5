package app.booking.module

import android.content.Context
import androidx.annotation.AttrRes
import app.ui.DimenUtils

/** The resource (e.g. a text appearance style) that the theme of [context] gives to [attr]. */
fun themeAttrToResId(context: Context, @AttrRes attr: Int): Int = DimenUtils.themeTextAppearance(context, attr)
