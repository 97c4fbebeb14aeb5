/*
 * Shows a status message and three text lines that animate in over two steps, each step filling
 * the lines from a newline-separated string resource, after which a Lottie animation replaces the
 * message. Callers run animateStep with STEP_1 and then STEP_2, and call resetToIdle to go back to
 * the start. The state becomes ANIMATING when the last line of step 1 starts and FINISHED when the
 * last line of step 2 ends. hideLines puts every line at zero alpha, shifted down by stepOffsetPx,
 * which is where each step animates from.
 */
package com.privovik.squire.ribs.home_screen.main.appointments.reminder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.airbnb.lottie.LottieAnimationView
import com.privovik.SquireMOTW.R
import app.viewbinding.SmartReminderBinding as LottieStatusBinding
import androidx.viewbinding.ViewBindings

class SmartReminderView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = DEFAULT_FLAG
) : FrameLayout(context, attrs, defStyleAttr) {

    private val stepOffsetPx = resources.getDimension(R.dimen.grid_3)
    /**
     * Cubic curve with control points (0.13, 0) and (0.11, 1): motion rises steeply early and
     * settles slowly into the end position.
     */
    private val interpolator: Interpolator = PathInterpolator(
        0.13f, 0.00f,
        0.11f, 1f
    )

    @JvmField val binding: LottieStatusBinding
    private val lineViews: List<TextView>

    enum class ReminderState { IDLE, ANIMATING, FINISHED }
    enum class ReminderStep { STEP_1, STEP_2 }

    @JvmField var state: ReminderState

    /** How far the state message slides up as it gives way to the reminder lines. */
    @JvmField val messageOffset: Float = stepOffsetPx

    private val step1Texts: List<String>
    private val step2Texts: List<String>

    init {
        LayoutInflater.from(context).inflate(R.layout.component_smart_reminder, this)

        // Fails at construction, naming the missing resource, if the layout lacks any of the six
        // views.
        fun requireChild(id: Int): View =
            ViewBindings.findChildViewById<View>(this, id)
                ?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

        val linesAnimView = requireChild(R.id.linesAnimView) as LottieAnimationView
        val reminderViewGroup = requireChild(R.id.reminderViewGroup) as ConstraintLayout
        val smartReminderLine1 = requireChild(R.id.smartReminderLine1) as TextView
        val smartReminderLine2 = requireChild(R.id.smartReminderLine2) as TextView
        val smartReminderLine3 = requireChild(R.id.smartReminderLine3) as TextView
        val stateMessageText = requireChild(R.id.stateMessageText) as TextView

        binding = LottieStatusBinding(
            this,
            linesAnimView,
            reminderViewGroup,
            smartReminderLine1,
            smartReminderLine2,
            smartReminderLine3,
            stateMessageText
        )

        // This order sets both which text index each line shows and the order of the stagger.
        lineViews = listOf(
            smartReminderLine1,
            smartReminderLine2,
            smartReminderLine3
        )

        state = ReminderState.IDLE

        // Each resource must split into at least three parts, one per line view, or
        // setTextsForStep throws; parts past the third are ignored.
        step1Texts = resources
            .getString(R.string.smart_reminder_text_1)
            .split("\n")

        step2Texts = resources
            .getString(R.string.smart_reminder_text_2)
            .split("\n")

        // Needs binding and lineViews already assigned, since it hides the lines and the Lottie
        // view.
        resetToIdle()

        // Lets children that are shifted or animated past their bounds draw rather than be
        // clipped.
        clipToPadding = false
        clipChildren = false
    }
    private fun setTextsForStep(step: ReminderStep) {
        val texts = when (step) {
            ReminderStep.STEP_1 -> step1Texts
            ReminderStep.STEP_2 -> step2Texts
        }

        for (i in lineViews.indices) {
            lineViews[i].text = texts[i]
        }
    }

    fun animateStep(step: ReminderStep) {
        hideLines()
        setTextsForStep(step)

        val stagger = 100L
        val duration = 400L

        // Line i starts after i × 100 ms and runs 400 ms, so the three lines start at 0, 100 and
        // 200 ms and the last ends at 600 ms.
        lineViews.forEachIndexed { index, view ->
            val animator = view.animate()
                .alpha(1f)
                .translationY(0f)
                .setDuration(duration)
                .setStartDelay(index * stagger)
                .setInterpolator(interpolator)

            // Only the last line carries the step callback. In step 1 the reminder starts when
            // that line begins. In step 2 FINISHED is set only if its animation ends normally, not
            // if hideLines or resetToIdle cancels it first.
            if (index == lineViews.lastIndex) {
                when (step) {
                    ReminderStep.STEP_1 -> {
                        animator.withStartAction { onRemindingStarted() }
                    }

                    ReminderStep.STEP_2 -> {
                        animator.withEndAction { state = ReminderState.FINISHED }
                    }
                }
            }
            animator.start()
        }
    }

    fun hideLines() {
        lineViews.forEach { view ->
            view.animate().cancel()
            view.alpha = 0f
            view.translationY = stepOffsetPx
        }
    }

    fun getState() = state

    /** The reminder plays: the message gives way to the lines' animation. */
    private fun onRemindingStarted() {
        state = ReminderState.ANIMATING
        binding.messageText.visibility = GONE
        binding.lottieView.alpha = 1f
        binding.lottieView.playAnimation()
    }

    fun resetToIdle() {
        state = ReminderState.IDLE
        hideLines()
        binding.messageText.visibility = VISIBLE
        binding.lottieView.apply {
            alpha = 0f
            cancelAnimation()
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        const val DEFAULT_VALUE = DEFAULT_FLAG
    }
}
