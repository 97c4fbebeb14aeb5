/*
 * Supplies a rounded-rectangle outline covering the whole view with a fixed pixel corner radius,
 * so a view that clips to its outline gets rounded corners.
 */
package com.privovik.squireui.images

import android.graphics.Outline
import android.view.View
import android.view.ViewOutlineProvider

internal class CornerOutlineProvider(private val cornerRadius: Int) : ViewOutlineProvider() {

    override fun getOutline(view: View, outline: Outline) {
        outline.setRoundRect(0, 0, view.width, view.height, cornerRadius.toFloat())
    }
}
