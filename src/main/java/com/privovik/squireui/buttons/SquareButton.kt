/*
 * A raised card holding a button and spinner that slides in and out along Y. show and hide set
 * animator while a slide runs and clear it when the slide ends, and each cancels any earlier
 * slide, whose end action then never runs. Off screen means INVISIBLE and moved down by
 * hiddenOffsetY dp, and shown means VISIBLE at translation 0. The label is fixed at construction
 * in defaultText, which Idle always restores after Processing blanks it.
 */
package com.privovik.squireui.buttons

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewPropertyAnimator
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.appcompat.widget.AppCompatButton
import com.fullstory.instrumentation.InstrumentInjector
import com.google.android.material.card.MaterialCardView
import com.stripe.android.R
import androidx.appcompat.content.res.AppCompatResources
import app.ui.DimenUtils

class SquareButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : MaterialCardView(context, attrs, defStyle) {

    companion object {
        @JvmField
        val defaultValue = 0

        fun show(button: SquareButton, completion: (() -> Unit)? = null) {
            // Returns early only when the button is already shown and settled. A button in the
            // middle of hiding is still VISIBLE with an animator set, so show cancels that slide,
            // dropping its completion, and slides back up.
            if (button.visibility == View.VISIBLE && button.animator == null) return

            button.visibility = View.VISIBLE
            button.animator?.cancel()
            // A target of 0 puts the card back at its laid-out position; completion runs only if
            // this slide finishes without being cancelled.
            button.animator = button.animate()
                .translationY(DimenUtils.dpToPxFloat(0f, button.resources))
                .setDuration(button.animationDuration)
                .setInterpolator(AnimationInterpolator())
                .withEndAction {
                    button.animator = null
                    completion?.invoke()
                }
            button.animator?.start()
        }
    }

    enum class ButtonState {
        Idle,
        Processing
    }

    private val button = AppCompatButton(context, attrs, R.attr.buttonStyle)
    private val progressBar = ProgressBar(context)
    private var animator: ViewPropertyAnimator? = null

    /**
     * Shared by show and hide, in milliseconds.
     */
    internal val animationDuration = 400L

    var state = ButtonState.Idle
        set(value) {
            field = value
            when (value) {
                ButtonState.Processing -> {
                    progressBar.visibility = VISIBLE
                    button.text = ""
                    button.isEnabled = false
                }
                ButtonState.Idle -> {
                    progressBar.visibility = GONE
                    button.text = defaultText
                    button.isPressed = false
                    button.isEnabled = true
                }
            }
        }

    /**
     * Read once from the XML label in init and never changed, so Idle always restores that text.
     */
    val defaultText: String

    init {
        radius = DimenUtils.dpToPxFloat(20f, resources)
        cardElevation = DimenUtils.dpToPxFloat(16f, resources)
        preventCornerOverlap = false
        setCardBackgroundColor(DimenUtils.themeColor(context, com.privovik.SquireMOTW.R.attr.squireColorPrimary))

        button.setBackgroundResource(com.privovik.SquireMOTW.R.drawable.background_button_square)
        val foregroundResId = com.privovik.SquireMOTW.R.drawable.ripple_on_primary_radius_20dp
        val foreground = AppCompatResources.getDrawable(context, foregroundResId)
        button.foreground = foreground

        // Without attrs, the square background set above stays.
        if (attrs != null) {
            val a = context.obtainStyledAttributes(attrs, R.styleable.SquareButton)
            try {
                val backgroundDrawable = typeCheckDrawable(a, 0)
                if (backgroundDrawable != null) {
                    button.background = backgroundDrawable
                }
            } finally {
                a.recycle()
            }
        }
        button.setTextColor(DimenUtils.themeColor(context, com.privovik.SquireMOTW.R.attr.squireColorSecondary))

        button.layoutParams = FrameLayout.LayoutParams(-1, -1)
        button.stateListAnimator = null
        button.isAllCaps = false

        defaultText = button.text.toString()

        val progressSize = DimenUtils.dpToPx(40, resources)
        val progressBarParams = FrameLayout.LayoutParams(progressSize, progressSize)
        progressBarParams.gravity = Gravity.CENTER
        progressBar.layoutParams = progressBarParams
        progressBar.isIndeterminate = true
        progressBar.visibility = GONE
        progressBar.indeterminateDrawable.setTint(DimenUtils.themeColor(context, com.privovik.SquireMOTW.R.attr.squireColorSecondary))

        addView(button)
        addView(progressBar)


    }

    /**
     * Declared after init, so it is still 0 while init runs, and nothing in init reads it. The
     * value is in dp and passes through dpToPxFloat at each use.
     */
    val hiddenOffsetY = 300f

    fun moveOffscreen() {
        // INVISIBLE rather than GONE keeps the card's layout space, and it is a state that hide
        // treats as already hidden.
        visibility = INVISIBLE
        translationY = DimenUtils.dpToPxFloat(hiddenOffsetY, resources)
    }

    fun hide(completion: (() -> Unit)? = null) {
        // When the card is not VISIBLE, for example after moveOffscreen or a finished hide,
        // completion runs at once instead of after a slide.
        if (visibility != VISIBLE) {
            completion?.invoke()
            return
        }

        // Cancelling a running show or hide here drops that slide's completion.
        animator?.cancel()
        animator = animate()
            .translationY(DimenUtils.dpToPxFloat(hiddenOffsetY, resources))
            .setDuration(animationDuration)
            .setInterpolator(AnimationInterpolator())
            .withEndAction {
                // Set only after the slide ends, so the card stays visible while it moves.
                visibility = INVISIBLE
                animator = null
                completion?.invoke()
            }
        animator?.start()
    }

    override fun setOnClickListener(l: OnClickListener?) {
        button.setOnClickListener(l)
    }

    // Drawable lookup routed through FullStory's instrumentation hooks
    private fun typeCheckDrawable(typedArray: TypedArray, i: Int): Drawable? {
        val target: Any = typedArray
        return when(target) {
            is Context -> {
                InstrumentInjector.Resources_getDrawable(target, i)
            }
            is Resources -> {
                InstrumentInjector.Resources_getDrawable(target, i)
            }
            else -> {
                // Returns null when the attribute at index i is unset, which keeps the square
                // background set in init.
                typedArray.getDrawable(i)
            }
        }
    }

    /** Starts the button off screen, so the first show slides it up (the pickers call this when they bind). */
    fun initialize() = moveOffscreen()

    /** Same as initialize: back off screen until the screen shows the button again. */
    fun reset() = moveOffscreen()

    /** Slides the button out while the screen cannot confirm; completion runs once it is hidden. */
    fun disable(completion: (() -> Unit)?) = hide(completion)
}
