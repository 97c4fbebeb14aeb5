package app.ui

import android.content.res.Resources
import androidx.annotation.DimenRes

/** The size of dimension resource [id] in whole pixels. */
fun Resources.dimenToPx(@DimenRes id: Int): Int = DimenUtils.getDimenPixels(this, id)
