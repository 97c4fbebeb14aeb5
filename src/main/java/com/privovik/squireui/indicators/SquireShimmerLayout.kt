/*
 * Wraps Facebook's ShimmerFrameLayout so that text views inside it turn into blank placeholder
 * bars while shimmering. onFinishInflate collects every leaf view of the inflated hierarchy except
 * those tagged with the no-shimmer string. showShimmer fills each collected TextView with a random
 * run of spaces sized by its tag and gives it a shimmer background, and hideShimmer removes those
 * backgrounds. Base and highlight colours and base alpha come from the ShimmerFrameLayout
 * attributes, with theme grays as fallbacks, and the layout starts with the shimmer hidden.
 */
package com.privovik.squireui.indicators

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.children
import app.ui.themeColor
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout
import com.privovik.SquireMOTW.R

@SuppressLint("CustomViewStyleable")
class SquireShimmerLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireShimmerLayout
) : ShimmerFrameLayout(
    context,
    attrs,
    defStyleAttr
) {
    private val shortTag = context.getString(R.string.short_shimmer)
    private val mediumTag = context.getString(R.string.medium_shimmer)
    private val longTag = context.getString(R.string.long_shimmer)
    private val customTag = context.getString(R.string.custom_shimmer)
    private val noTag = context.getString(R.string.no_shimmer)

    /**
     * This stays empty until onFinishInflate, so views added in code afterwards are not shimmered.
     */
    private var shimmerViews: List<View> = emptyList()

    init {
        context.obtainStyledAttributes(attrs, R.styleable.ShimmerFrameLayout, defStyleAttr, 0).apply {
            val baseColor = getColor(
                2,
                context.themeColor(R.attr.squireColorSystemGray4)
            )
            val highlightColor = getColor(
                12,
                context.themeColor(R.attr.squireColorSystemGray3)
            )
            val baseAlpha = getFloat(1, 1f)

            recycle()

            setShimmer(
                Shimmer.ColorHighlightBuilder().apply {
                    setClipToChildren(false)
                    setHighlightColor(highlightColor)
                    setBaseAlpha(baseAlpha)
                    setBaseColor(baseColor)
                }.build()
            )
            hideShimmer()
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        shimmerViews = findShimmerTargets(this)
    }

    override fun showShimmer(animate: Boolean) {
        // Text is only regenerated when the shimmer turns on, so calling showShimmer again while
        // visible keeps the current placeholder lengths.
        if (!isShimmerVisible) {
            shimmerViews.forEach {
                if (it is TextView) {
                    // The view's tag picks the length of the blank placeholder text
                    it.text = when (it.tag as? String) {
                        // For example, a view tagged short gets 10 to 20 spaces, medium or
                        // untagged gets 30 to 50, long gets 60 to 100, and custom keeps its own
                        // text.
                        shortTag -> buildString { repeat((10..20).random()) { append(" ") } }
                        mediumTag -> createPlaceholderText()
                        longTag -> buildString { repeat((60..100).random()) { append(" ") } }
                        customTag -> it.text
                        else -> createPlaceholderText()
                    }
                    it.setBackgroundResource(R.drawable.background_shimmered_text)
                }
            }
        }

        super.showShimmer(animate)
    }

    override fun hideShimmer() {
        shimmerViews.forEach {
            if (it is TextView) {
                it.background = null
            }
        }

        super.hideShimmer()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // A shimmer left visible but not running, for example after being detached, is restarted
        // once the view is attached again.
        if (isShimmerVisible && !isShimmerStarted) startShimmer()
    }

    /**
     * The recursion descends into nested ViewGroups and returns only leaves, so a ViewGroup's own
     * tag is never checked and its children are still searched.
     */
    private fun findShimmerTargets(root: ViewGroup): List<View> = root.children.toList()
        .flatMap {
            when (it) {
                is ViewGroup -> findShimmerTargets(it)
                else -> listOf(it)
            }
        }
        .filter { it.tag as? String != noTag }

    private fun createPlaceholderText() = buildString {
        repeat(
            (30..50).random()
        ) {
            append(" ")
        }
    }
}
