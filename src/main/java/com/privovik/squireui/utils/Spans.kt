package com.privovik.squireui.utils

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

/** Colours the whole text built so far with [color]; returns the same builder. */
fun SpannableStringBuilder.withColor(@ColorInt color: Int): SpannableStringBuilder = apply {
    setSpan(ForegroundColorSpan(color), 0, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
}
