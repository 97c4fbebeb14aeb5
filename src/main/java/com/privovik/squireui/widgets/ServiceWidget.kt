/*
 * Renders a checkable service card with a title, an optional description, cost, duration and an
 * info icon, and animates its look between two states. Callers fill the text with bindContent and
 * then set state, which switches the card's colors either with an animation or at once. Reading
 * hidingInfoAnimator or showingInfoAnimator collapses or expands the description. Both info
 * animators compute target heights from the current sizes, so the card must already be laid out,
 * and each getter changes the title's line limit as soon as it is read. A tap on the info icon
 * reports the card's window position through onInfoClickListener.
 */
package com.privovik.squireui.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import com.privovik.SquireMOTW.R
import com.google.android.material.card.MaterialCardView
import app.ui.DimenUtils
import app.divider2.GeoPoint

class ServiceWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

    /**
     * Every color is resolved once from the theme at construction, so a later theme change does
     * not reach an existing widget.
     */
    private val primaryLabelColor = DimenUtils.resolveColor(context, R.attr.squireColorPrimaryLabel)
    private val onPrimaryColor = DimenUtils.resolveColor(context, R.attr.squireColorOnPrimary)
    private val secondaryLabelColor = DimenUtils.resolveColor(context, R.attr.squireColorSecondaryLabel)
    /**
     * Resolves the same attribute as onPrimaryColor, so both hold the same value.
     */
    private val onPrimaryDurationColor = DimenUtils.resolveColor(context, R.attr.squireColorOnPrimary)
    private val systemGray6Color = DimenUtils.resolveColor(context, R.attr.squireColorSystemGray6)
    private val primaryColor = DimenUtils.resolveColor(context, R.attr.squireColorPrimary)
    /**
     * Starts as the gray background and is replaced in init by the styled attribute at index 2
     * when it is present; only showingInfoAnimator applies it.
     */
    private var defaultBackgroundColor: Int = systemGray6Color

    private val systemGray3Color = DimenUtils.resolveColor(context, R.attr.squireColorSystemGray3)
    /**
     * Resolves the same attribute as primaryColor; it is used for the stroke and the info icon
     * tint.
     */
    private val primaryAccentColor = DimenUtils.resolveColor(context, R.attr.squireColorPrimary)

    val titleView: TextView
    private val descriptionView: TextView
    private val costView: TextView
    private val durationView: TextView
    private val infoIconView: ImageView
    private val startGuideline: Guideline
    private val endGuideline: Guideline

    /**
     * Gives the horizontal space between the start and end guidelines, derived from the card's
     * current width. For example, a width of 400 with guideBegin 16 and guideEnd 24 gives 360. It
     * reads width, so it only has meaning after layout.
     */
    private val widthForDescriptionView: Int
        get() {
            val start = (startGuideline.layoutParams as ConstraintLayout.LayoutParams).guideBegin
            val end = (endGuideline.layoutParams as ConstraintLayout.LayoutParams).guideEnd

            val margins = start + end

            // Width of the card excluding the guideline margins
            return width - margins
        }

    /**
     * Duration in milliseconds for the five animators in the state setter; the info animators use
     * their own fixed durations.
     */
    var animationDuration: Long = 300

    /**
     * Which state a payload update moves the widget to: Unchecked when true, Checked otherwise
     * (the adapters read it when a stateful item changes).
     */
    @JvmField
    var useUncheckedState: Boolean = false

    /**
     * Receives the card's top-left position in window coordinates when the info icon is tapped.
     */
    var onInfoClickListener: ((topLeftPoint: GeoPoint) -> Unit)? = null

    /**
     * Drives the card's colors. Checked ends on the gray background, gray stroke, primary labels,
     * secondary duration text and a fully visible info icon. Unchecked ends on the primary
     * background, accent stroke, on-primary labels and a hidden icon. The state's isChecked() flag
     * chooses between animating over animationDuration and applying the end colors at once.
     */
    var state: ViewState? = null
        set(value) {
            // Null is ignored and the old state is kept. ViewState subclasses are not data
            // classes, so equality is by reference: only reassigning the same instance is skipped,
            // and a new Checked() always reapplies.
            if (value == null || value == field) return

            field = value
            // Animates from the other state's colors to the new ones, so the start values assume
            // the card currently shows the opposite state.
            if (value.isChecked()) {
                // True for Checked and false for Unchecked, whatever the isChecked() flag that led
                // here.
                val checked = value is ViewState.Checked
                val backgroundAnimator = ValueAnimator.ofArgb(
                    if (checked) primaryColor else systemGray6Color,
                    if (checked) systemGray6Color else primaryColor
                ).apply {
                    duration = animationDuration
                    addUpdateListener { setCardBackgroundColor(it.animatedValue as Int) }
                }

                val strokeAnimator = ValueAnimator.ofArgb(
                    if (checked) primaryAccentColor else systemGray3Color,
                    if (checked) systemGray3Color else primaryAccentColor
                ).apply {
                    duration = animationDuration
                    addUpdateListener { setStrokeColor(it.animatedValue as Int) }
                }

                val labelAnimator = ValueAnimator.ofArgb(
                    if (checked) onPrimaryColor else primaryLabelColor,
                    if (checked) primaryLabelColor else onPrimaryColor
                ).apply {
                    duration = animationDuration
                    addUpdateListener {
                        titleView.setTextColor(it.animatedValue as Int)
                        costView.setTextColor(it.animatedValue as Int)
                    }
                }

                val durationColorLabelAnimator = ValueAnimator.ofArgb(
                    if (checked) onPrimaryDurationColor else secondaryLabelColor,
                    if (checked) secondaryLabelColor else onPrimaryDurationColor
                ).apply {
                    duration = animationDuration
                    addUpdateListener { durationView.setTextColor(it.animatedValue as Int) }
                }

                val iconAlphaAnimator = ObjectAnimator.ofFloat(
                    infoIconView, View.ALPHA,
                    if (checked) 0f else 1f,
                    if (checked) 1f else 0f
                ).apply {
                    duration = animationDuration
                }

                // All five animators run in parallel with equal duration, so the colors and the
                // icon alpha finish together.
                AnimatorSet().apply {
                    playTogether(
                        backgroundAnimator,
                        strokeAnimator,
                        labelAnimator,
                        durationColorLabelAnimator,
                        iconAlphaAnimator
                    )
                    start()
                }
            } else {
                // Applies the colors at once; the values match the end points of the animated
                // branch for the same subclass.
                if (value is ViewState.Checked) {
                    setCardBackgroundColor(systemGray6Color)
                    setStrokeColor(systemGray3Color)
                    titleView.setTextColor(primaryLabelColor)
                    costView.setTextColor(primaryLabelColor)
                    durationView.setTextColor(secondaryLabelColor)
                    infoIconView.alpha = 1f
                } else if (value is ViewState.Unchecked) {
                    setCardBackgroundColor(primaryColor)
                    setStrokeColor(primaryAccentColor)
                    titleView.setTextColor(onPrimaryColor)
                    costView.setTextColor(onPrimaryColor)
                    durationView.setTextColor(onPrimaryDurationColor)
                    infoIconView.alpha = 0f
                }
            }
        }

    /**
     * Builds a new animator on every read, and reading it already limits the title to two lines.
     * The animator shrinks the card by the description's height and by the height the title loses.
     * It collapses the description to zero height while fading it out, and tints the icon back to
     * the secondary label color. Nothing is reset at the end, so the description stays visible at
     * zero height and fully transparent.
     */
    val hidingInfoAnimator: Animator
        get() {
            // Taken before maxLines changes, so the title's change in height can be computed.
            val previousTitleHeight = titleView.measuredHeight

            titleView.maxLines = 2
            // Measures with the exact text width and an unspecified height, so measuredHeight
            // becomes the height of the two-line title.
            titleView.measure(
                MeasureSpec.makeMeasureSpec(widthForDescriptionView, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )

            val freeSpace = height - descriptionView.height

            // Example: a card of 300 with a description of 120 and a title dropping from 90 to 60
            // gives 300 − 120 + 60 − 90 = 150.
            val targetHeight = freeSpace + titleView.measuredHeight - previousTitleHeight

            // Each step writes a fixed layout height onto the card, and that height stays fixed
            // after the animation ends.
            val heightAnimator = ValueAnimator.ofInt(height, targetHeight).apply {
                duration = 100
                addUpdateListener {
                    layoutParams.height = it.animatedValue as Int
                    requestLayout()
                }
            }

            val titleMaxLinesAnimator =
                ValueAnimator.ofInt(previousTitleHeight, titleView.measuredHeight).apply {
                    duration = 100
                    addUpdateListener {
                        titleView.layoutParams.height = it.animatedValue as Int
                        titleView.requestLayout()
                    }
                }

            val infoHeightAnimator =
                ValueAnimator.ofInt(descriptionView.height, 0).apply {
                    duration = 100
                    addUpdateListener {
                        descriptionView.layoutParams.height = it.animatedValue as Int
                        descriptionView.requestLayout()
                    }
                }

            val descriptionAlphaAnimator =
                ObjectAnimator.ofFloat(
                    descriptionView, View.ALPHA,
                    1f, 0f
                ).apply {
                    duration = 100
                }

            // Runs for half of the other animators' 100 ms, so the tint settles first.
            val iconColorAnimator =
                ValueAnimator.ofArgb(primaryAccentColor, secondaryLabelColor).apply {
                    duration = 50
                    addUpdateListener {
                        infoIconView.imageTintList = ColorStateList.valueOf(it.animatedValue as Int)
                    }
                }

            return AnimatorSet().apply {
                playTogether(
                    heightAnimator,
                    infoHeightAnimator,
                    descriptionAlphaAnimator,
                    iconColorAnimator,
                    titleMaxLinesAnimator
                )

                // Only the start is handled: the background is set at once to gray for Checked,
                // and to primary for Unchecked or a null state.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        setCardBackgroundColor(
                            if (this@ServiceWidget.state is ViewState.Checked) {
                                systemGray6Color
                            } else {
                                primaryColor
                            }
                        )
                    }

                    override fun onAnimationEnd(animator: Animator) {
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                })
            }
        }

    /**
     * Bounds of the info icon in window coordinates, built from its top-left location and its
     * current size.
     */
    val infoIconRect: Rect
        get() {
            val infoIconArr = IntArray(2)
            infoIconView.getLocationInWindow(infoIconArr)
            return Rect(
                infoIconArr[0],
                infoIconArr[1],
                infoIconArr[0] + infoIconView.width,
                infoIconArr[1] + infoIconView.height
            )
        }

    /**
     * Builds a new animator on every read. Reading it lifts the title's line limit and makes the
     * description visible at once. The animator grows the card by the description's full measured
     * height plus the height the title gains. It expands the description from zero, fades it in,
     * and tints the icon to the accent color.
     */
    val showingInfoAnimator: Animator
        get() {
            val previousTitleHeight = titleView.measuredHeight

            titleView.maxLines = Integer.MAX_VALUE
            titleView.measure(
                MeasureSpec.makeMeasureSpec(widthForDescriptionView, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            descriptionView.measure(
                MeasureSpec.makeMeasureSpec(widthForDescriptionView, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
            )
            // Made visible right away; the height and alpha animators then start it from 0 and
            // transparent, which is how hidingInfoAnimator leaves it.
            descriptionView.visibility = View.VISIBLE

            val descriptionHeight = height + descriptionView.measuredHeight

            // Example: a card of 150 with a description measured at 120 and a title growing from
            // 60 to 90 gives 150 + 120 + 90 − 60 = 300.
            val targetHeight = descriptionHeight + titleView.measuredHeight - previousTitleHeight

            val heightAnimator = ValueAnimator.ofInt(height, targetHeight).apply {
                duration = 150
                addUpdateListener {
                    layoutParams.height = it.animatedValue as Int
                    requestLayout()
                }
            }

            val titleMaxLinesAnimator =
                ValueAnimator.ofInt(previousTitleHeight, titleView.measuredHeight).apply {
                    duration = 150
                    addUpdateListener {
                        titleView.layoutParams.height = it.animatedValue as Int
                        titleView.requestLayout()
                    }
                }

            val infoHeightAnimator =
                ValueAnimator.ofInt(0, descriptionView.measuredHeight).apply {
                    duration = 150
                    addUpdateListener {
                        descriptionView.layoutParams.height = it.animatedValue as Int
                        descriptionView.requestLayout()
                    }
                }

            val descriptionAlphaAnimator =
                ObjectAnimator.ofFloat(
                    descriptionView, View.ALPHA,
                    0f, 1f
                ).apply {
                    duration = 150
                }

            // Runs for 50 ms against the others' 150 ms, so the tint settles first.
            val iconColorAnimator =
                ValueAnimator.ofArgb(secondaryLabelColor, primaryAccentColor).apply {
                    duration = 50
                    addUpdateListener {
                        infoIconView.imageTintList = ColorStateList.valueOf(it.animatedValue as Int)
                    }
                }

            return AnimatorSet().apply {
                playTogether(
                    heightAnimator,
                    infoHeightAnimator,
                    descriptionAlphaAnimator,
                    iconColorAnimator,
                    titleMaxLinesAnimator
                )

                // On start the background switches at once to defaultBackgroundColor, whatever the
                // current state.
                addListener(object : Animator.AnimatorListener {
                    override fun onAnimationStart(animator: Animator) {
                        this@ServiceWidget.setCardBackgroundColor(defaultBackgroundColor)
                    }

                    override fun onAnimationEnd(animator: Animator) {
                    }

                    override fun onAnimationCancel(animator: Animator) {
                    }

                    override fun onAnimationRepeat(animator: Animator) {
                    }

                })
            }
        }

    /**
     * Window position of the card's top-left corner, passed to onInfoClickListener.
     */
    val topLeftPoint: GeoPoint
        get() {
            val location = IntArray(2)
            this@ServiceWidget.getLocationInWindow(location)
            return GeoPoint(location[0], location[1])
        }

    init {
        // Turns on MaterialCardView's checked state, which bindContent sets through setChecked.
        isCheckable = true

        // Inflates the layout with this card as parent and attaches it, so the findViewById calls
        // below find its children.
        FrameLayout.inflate(context, R.layout.widget_service, this)

        titleView = findViewById(R.id.service_title)
        descriptionView = findViewById(R.id.service_description)
        costView = findViewById(R.id.service_cost)
        durationView = findViewById(R.id.service_duration)
        infoIconView = findViewById(R.id.service_info)
        startGuideline = findViewById(R.id.startGuideline)
        // The top and bottom guidelines are only adjusted from attributes here and are not kept as
        // fields.
        val topGuideline = findViewById<Guideline>(R.id.topGuideline)
        endGuideline = findViewById(R.id.endGuideline)
        val bottomGuideline = findViewById<Guideline>(R.id.bottomGuideline)

        // Reads topLeftPoint at tap time, so the position reflects the current layout and scroll.
        infoIconView.setOnClickListener {
            onInfoClickListener?.invoke(topLeftPoint)
        }

        // read attributes

        val attributes = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ServiceWidget,
            0,
            0
        )

        // Indices are positions in the ServiceWidget styleable array. A value of -1 marks a
        // missing attribute, and in that case the layout's guideline offset stays. Index 1 sets
        // the top guideline's begin offset.
        attributes.getDimensionPixelSize(
            1, -1
        ).also {
            if (it != -1)
                topGuideline.setGuidelineBegin(it)
        }

        // Index 0 sets the bottom guideline's end offset.
        attributes.getDimensionPixelSize(
            0, -1
        ).also {
            if (it != -1)
                bottomGuideline.setGuidelineEnd(it)
        }

        // Index 3 overrides the info icon tint only when present; the hiding and showing animators
        // later replace it with their own tint.
        if (attributes.hasValue(3)) {
            infoIconView.imageTintList =
                attributes.getColorStateList(3)
        }

        // Index 2, falling back to the gray background.
        defaultBackgroundColor = attributes.getColor(
            2, systemGray6Color
        )

        // The TypedArray must be recycled after the last read.
        attributes.recycle()
    }

    /**
     * Fills the text fields and MaterialCardView's checked flag. It does not touch state, so the
     * card's colors are left as they are.
     */
    fun bindContent(
        title: String,
        description: String?,
        cost: String,
        duration: String,
        isChecked: Boolean
    ) {
        titleView.text = title
        descriptionView.text = description
        // Only null hides the icon; an empty description still shows it.
        infoIconView.visibility = if (description == null) View.GONE else VISIBLE
        costView.text = cost
        durationView.text = duration

        // Sets the card's checkable flag, which is independent of the state property.
        this.setChecked(isChecked)
    }

    /**
     * The subclass chooses the target look. The constructor flag, false by default, is what
     * isChecked() returns, and when it is true the state setter animates.
     */
    sealed class ViewState {
        abstract fun isChecked(): Boolean
        class Checked(val checked: Boolean = false) : ViewState() {
            override fun isChecked(): Boolean {
                return checked
            }
        }
        class Unchecked(val checked: Boolean = false) : ViewState() {
            override fun isChecked(): Boolean {
                return checked
            }
        }
    }

    companion object {
        const val NO_VALUE = 0
    }
}
