package com.privovik.common.utils

import android.content.res.Resources
import android.util.TypedValue

/** This many density-independent pixels in screen pixels. */
fun Float.toPx(resources: Resources): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, this, resources.displayMetrics)
