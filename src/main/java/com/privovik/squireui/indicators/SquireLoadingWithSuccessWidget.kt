/*
 * Switches between a progress bar and a success icon inflated from a layout. The two children are
 * looked up by id and wrapped in an InputFieldBinding. showLoadingState shows the binding's header
 * at full alpha and scale, and it hides the footer, cast to ImageView, at zero alpha and scale.
 * animateVisibility scales and fades any view in or out and suspends until the animation ends, so
 * callers sequence transitions from a coroutine.
 */
package com.privovik.squireui.indicators

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.ui.awaitViewPropertyAnimation
import app.viewbinding.InputFieldBinding
import com.privovik.SquireMOTW.R

class SquireLoadingWithSuccessWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private val animationDuration = 300L

    private val binding: InputFieldBinding

    init {
        LayoutInflater.from(context).inflate(R.layout.component_loading_with_success, this)

        val progressBar = requireFindViewById<ProgressBar>(R.id.progressBar)
        val successIcon = requireFindViewById<ImageView>(R.id.successIcon)

        binding = InputFieldBinding(this, progressBar, successIcon, 1)
    }

    /**
     * Fails at once with the resource name if the layout lacks a required child, instead of
     * letting a null surface later.
     */
    private fun <T : View> requireFindViewById(id: Int): T =
        ViewBindings.findChildViewById<T>(this, id)
            ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    suspend fun animateVisibility(view: View, isVisible: Boolean) {
        // The view is made visible first so that a fade-out can be seen, and it becomes GONE only
        // after the awaited animation finishes.
        view.visibility = View.VISIBLE
        val animation = view.animate()
            .scaleX(if (isVisible) 1f else 0f)
            .scaleY(if (isVisible) 1f else 0f)
            .alpha(if (isVisible) 1f else 0f)
            .setDuration(animationDuration)
            .apply { start() }

        awaitViewPropertyAnimation(animation)
        view.visibility = if (isVisible) View.VISIBLE else View.GONE
    }

    fun showLoadingState() {
        binding.header.isVisible = true
        binding.header.alpha = 1f
        binding.header.scaleX = 1f
        binding.header.scaleY = 1f

        (binding.footer as ImageView).apply {
            // Zero alpha and scale give the starting point that a later animateVisibility(view,
            // true) grows and fades in from.
            visibility = View.GONE
            alpha = 0f
            scaleX = 0f
            scaleY = 0f
        }
    }
}
