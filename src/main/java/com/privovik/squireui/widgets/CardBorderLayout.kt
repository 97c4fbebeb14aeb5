/*
 * A ConstraintLayout that draws a rounded border behind its children on an extra view and animates
 * that border. borderView is inserted first and pinned to all four parent edges, and its
 * background is a rounded MaterialShapeDrawable with a transparent fill. initAnimator plays the
 * stroke width, the stroke color and, optionally, a scale-up together, and its update listeners
 * get this layout. showBorder runs that set straight to its final values, while startPulse plays
 * it in full. Changing the colors or the other observed settings rebuilds the set from the new
 * values.
 */
package com.privovik.squireui.widgets

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View

import com.google.android.material.shape.RoundedCornerTreatment
import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel

import app.ui.DimenUtils
import androidx.core.content.ContextCompat
import app.divider2.StrokeColorListener
import app.divider2.ViewAnimatorListener
import appointment.details.ScaleUpListener

import com.privovik.SquireMOTW.R


import money.LifecycleVarDelegatesKt.observableValue

import kotlin.math.roundToInt

class CardBorderLayout @JvmOverloads constructor(context: Context,
                                                 attrs: AttributeSet? = null,
                                                 defStyleAttr: Int = 0)
  : ConstraintLayout(context, attrs, defStyleAttr) {

  /**
   * The block attached to each of these delegates calls updateAnimatorsAndRegenInitAnim, so the
   * next start of initAnimator uses the new value.
   */
  var strokeDefaultColor: Int by observableValue(ContextCompat.getColor(context, R.color.systemGray4)) {
    updateAnimatorsAndRegenInitAnim()
  }
  var strokeDarkerColor: Int by observableValue(ContextCompat.getColor(context, R.color.systemGray2)) {
    updateAnimatorsAndRegenInitAnim()
  }
  private val strokeNormalWidth: Float by observableValue(DimenUtils.dpToPxFloat(1.0f, resources)) {
    updateAnimatorsAndRegenInitAnim()
  }
  private val strokeBigWidth: Float by observableValue(DimenUtils.dpToPxFloat(2.0f, resources)) {
    updateAnimatorsAndRegenInitAnim()
  }

  private var animateFromInvisible: Boolean by observableValue(true) {
    updateAnimatorsAndRegenInitAnim()
  }

  private var borderRadius: Float by observableValue(DimenUtils.dpToPxFloat(19.0f, resources)) {
    updateAnimatorsAndRegenInitAnim()
  }
  private var borderMargins: Float by observableValue(DimenUtils.dpToPxFloat(4.0f, resources)) {
    updateAnimatorsAndRegenInitAnim()
  }

  val borderView: View = View(context)

  /**
   * Must be assigned before the block of isBorderEnabled runs; init sets it before calling
   * showBorder, which sets the flag.
   */
  lateinit var bgShapeDrawable: MaterialShapeDrawable
  var isBorderEnabled: Boolean by observableValue(true) {
    // Disabling drops the drawable but keeps borderView, so its size and constraints stay in
    // place.
    borderView.background = if (it) bgShapeDrawable else null
  }

  var initAnimator: Animator


  private fun updateAnimatorsAndRegenInitAnim() {
    initAnimator = buildBorderAnimator()
  }

  init {
    val a = context.obtainStyledAttributes(attrs,
      R.styleable.CardBorderLayout,
      defStyleAttr,
      0)

    // Attribute indices 2, 1 and 0 of the CardBorderLayout styleable; each one falls back to the
    // dp default set on its field.
    borderRadius = a.getDimension(2, borderRadius)
    borderMargins = a.getDimension(1, borderMargins)
    animateFromInvisible = a.getBoolean(0, animateFromInvisible)

    a.recycle()

    val layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_CONSTRAINT,
      ConstraintLayout.LayoutParams.MATCH_CONSTRAINT).apply {
      startToStart = ConstraintLayout.LayoutParams.PARENT_ID
      topToTop = ConstraintLayout.LayoutParams.PARENT_ID
      endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
      bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
    }

    // Index 0 puts the border beneath every child declared in XML, and MATCH_CONSTRAINT with all
    // four parent constraints sizes it to the whole layout.
    addView(borderView, 0, layoutParams)

    // Rounded corners of borderRadius on all four corners
    val shapeBuilder = ShapeAppearanceModel.builder()
    val radius = borderRadius
    val cornerTreatment = RoundedCornerTreatment()
    shapeBuilder.setTopLeftCorner(cornerTreatment)
    val topLeftSize = radius
    if (topLeftSize != -1.0f) {
      shapeBuilder.setTopLeftCornerSize(topLeftSize)
    }
    shapeBuilder.setTopRightCorner(cornerTreatment)
    val topRightSize = radius
    if (topRightSize != -1.0f) {
      shapeBuilder.setTopRightCornerSize(topRightSize)
    }
    shapeBuilder.setBottomRightCorner(cornerTreatment)
    val bottomRightSize = radius
    if (bottomRightSize != -1.0f) {
      shapeBuilder.setBottomRightCornerSize(bottomRightSize)
    }
    shapeBuilder.setBottomLeftCorner(cornerTreatment)
    val bottomLeftSize = radius
    if (bottomLeftSize != -1.0f) {
      shapeBuilder.setBottomLeftCornerSize(bottomLeftSize)
    }
    // Whatever the -1 checks decided, these four calls set every corner to radius, so all the
    // corners end up equal.
    shapeBuilder.setTopLeftCornerSize(radius)
    shapeBuilder.setTopRightCornerSize(radius)
    shapeBuilder.setBottomRightCornerSize(radius)
    shapeBuilder.setBottomLeftCornerSize(radius)

    val shapeDrawable = MaterialShapeDrawable(shapeBuilder.build())
    // The transparent fill leaves only the stroke visible over whatever the layout shows behind
    // it.
    shapeDrawable.setFillColor(ColorStateList.valueOf(Color.TRANSPARENT))
    borderView.background = shapeDrawable
    bgShapeDrawable = shapeDrawable

    // Built after borderRadius, borderMargins and animateFromInvisible are read from attributes,
    // so the first animator uses those values.
    initAnimator = buildBorderAnimator()
    showBorder()
  }

  private fun getScaleUpAnimator(): ValueAnimator {
    // Counts from twice the margins down to 0 over 300 ms; with margins of 4 dp at density 2 that
    // is 16 px down to 0.
    val animator = ValueAnimator.ofInt((borderMargins * 2).roundToInt(), 0)
    animator.duration = 300
    animator.addUpdateListener(ScaleUpListener(this, 2))
    return animator
  }

  private fun getStrokeColorAnimator(): ValueAnimator {
    // Goes to the darker color and back, so it finishes on strokeDefaultColor.
    val animator = ValueAnimator.ofArgb(
      strokeDefaultColor,
      strokeDarkerColor,
      strokeDefaultColor
    )
    animator.duration = 600
    animator.addUpdateListener(StrokeColorListener(this, 2))
    return animator
  }

  private fun getStrokeWidthAnimator(): ValueAnimator {
    // Starts at 0 when appearing from invisible and otherwise at the normal width, rises to the
    // big width and returns to normal; at density 3 that is 0, 6 and 3 px.
    val strokeAnimator = ValueAnimator.ofFloat(if (animateFromInvisible) 0.0f else strokeNormalWidth,
      strokeBigWidth,
      strokeNormalWidth)
    strokeAnimator.duration = 600
    strokeAnimator.addUpdateListener(ViewAnimatorListener(this, 0))
    return strokeAnimator
  }

  fun buildBorderAnimator(): AnimatorSet {
    val animatorSet = AnimatorSet()

    val animators = mutableListOf<Animator>(
      getStrokeWidthAnimator(),
      getStrokeColorAnimator()
    )

    if (animateFromInvisible) {
      animators += getScaleUpAnimator()
    }

    // playTogether starts all the animators at once, and the set lasts as long as its longest
    // child, 600 ms.
    animatorSet.playTogether(animators)

    return animatorSet
  }

  // Enables the border and jumps straight to the end of its animation
  fun showBorder() {
    isBorderEnabled = true
    // Starting and then ending at once sends each child to its last value (normal width, default
    // color and a scale-up value of 0) without playing the 600 ms animation.
    initAnimator.start()
    initAnimator.end()
  }

  /**
   * Applies the current colors and widths to the border at once, with no animation (a solid
   * border after its colors changed).
   */
  fun updateBorderState() = showBorder()

  /**
   * Plays the border animation from its start: the stroke pulses to the darker color and the big
   * width and back. Callers start it only while the border is enabled and the animation idle.
   */
  fun startPulse() {
    initAnimator.start()
  }

  /** The pulse that marks a selected card; see [startPulse]. */
  fun startSelectionAnimation() = startPulse()

  companion object
}
