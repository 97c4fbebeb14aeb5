/*
 * A horizontal row built in code. Init reads the RowInput styled attributes, then appends the
 * label, an optional show-more icon and the end-aligned input in that order, splitting the width
 * by layout weights. The flags inputInBold and inputAlmostPrimary are applied by setFilled, which
 * init calls and callers may call again to switch between filled and link styling. Public setters
 * then change text, size and click handling.
 */
package com.privovik.squireui.rows

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.privovik.resources.Text
import com.google.android.material.textview.MaterialTextView
import com.stripe.android.R
import kotlin.math.roundToInt
import app.ui.dpToPx
import app.booking.module.themeAttrToResId

/**
 * Row with a label at the start and an input at the end.
 * If labelShouldExpand, the label grabs most of the space in the middle. If false, the input grabs the combination of the middle space and the input space.
 */
class RowInput @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0,
  defStyleRes: Int = 0
) : LinearLayout(context, attrs, defStyleAttr, defStyleRes) {

  /**
   * The children are built with the row's own attrs and style, so they also read the row's XML
   * attributes.
   */
  val label = MaterialTextView(context, attrs, defStyleAttr, defStyleRes)
  private val input = MaterialTextView(context, attrs, defStyleAttr, defStyleRes)
  val showMore = ImageView(context, attrs, defStyleAttr, defStyleRes)

  var inputInBold: Boolean
  var inputAlmostPrimary: Boolean
  /**
   * This is read only in init, when layout params are built, so changing it later does not resize
   * the children.
   */
  var labelShouldExpand: Boolean

  fun styleLabelBold() {
    with(label) {
      // The text appearance is applied before bold because an appearance may set its own typeface.
      setTextAppearance(themeAttrToResId(context, R.attr.textAppearanceBody1))
      typeface = Typeface.DEFAULT_BOLD
    }
  }

  /**
   * The icon is appended after whatever children already exist. Called from init, it lands between
   * label and input; called later, it lands after the input. The same ImageView is reused, so a
   * second call adds a view that already has a parent, and addView throws.
   */
  fun addShowMoreIcon(@DrawableRes icon: Int) {
    with(showMore) {
      val width = 16.dpToPx(resources)
      val height = 16.dpToPx(resources)
      val marginStart = resources.getDimension(com.privovik.SquireMOTW.R.dimen.grid_0_5).roundToInt()

      val layoutParams = LinearLayout.LayoutParams(width, height).apply {
        gravity = Gravity.CENTER_VERTICAL
        setMargins(marginStart, 0, 0, 0)
      }

      this.setImageResource(icon)
      this.layoutParams = layoutParams
    }

    addView(showMore)
  }

  fun setFilled(isFilled: Boolean) {
    input.setTextAppearance(
      themeAttrToResId(
        context,
        if (isFilled) R.attr.textAppearanceBody1 else com.privovik.SquireMOTW.R.attr.textAppearanceLink1
      )
    )
    // Typeface and color are set after setTextAppearance so they override what the appearance
    // sets. Without inputAlmostPrimary, the color is left to the appearance.
    input.typeface = if (inputInBold) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
    if (inputAlmostPrimary) {
      input.setTextColor(ContextCompat.getColor(context, com.privovik.SquireMOTW.R.color.almostPrimaryLabel))
    }
  }

  init {
    val typedArray =
      context.obtainStyledAttributes(
        attrs,
        com.privovik.SquireMOTW.R.styleable.RowInput,
        defStyleAttr,
        defStyleRes
      )

    // The indices follow the RowInput styleable order, and every value must be read before
    // recycle.
    val textLabel = typedArray.getString(4)
    val inputText = typedArray.getString(0)
    // By default, filled styling is on, while bold, almost-primary, the expanding label and
    // show-more are off.
    val isFilled = typedArray.getBoolean(3, true)

    inputInBold = typedArray.getBoolean(2, false)
    inputAlmostPrimary = typedArray.getBoolean(1, false)

    labelShouldExpand = typedArray.getBoolean(6, false)
    val showMoreRow = typedArray.getBoolean(7, false)

    val iconDrawable = typedArray.getDrawable(5)
    typedArray.recycle()

    // With labelShouldExpand true, the label gets width 0 and weight 1 and takes the leftover
    // space, while the input wraps its text. When it is false, these are swapped so the input
    // takes the leftover space.
    val labelLayoutParams =
      LayoutParams(if (labelShouldExpand) 0 else ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply { weight = if (labelShouldExpand) 1f else 0f }
    label.id = View.generateViewId()
    label.text = textLabel
    with(label) {
      layoutParams = labelLayoutParams
      setTextAppearance(themeAttrToResId(context, R.attr.textAppearanceBody2))
      // The optional drawable sits at the end of the label's text.
      setCompoundDrawablesWithIntrinsicBounds(null, null, iconDrawable, null)
    }

    addView(label)

    if (showMoreRow) {
      addShowMoreIcon(com.privovik.SquireMOTW.R.drawable.ic_expand_more_24dp)
    }

    val inputLayoutParams =
      LayoutParams(if (labelShouldExpand) ViewGroup.LayoutParams.WRAP_CONTENT else 0, ViewGroup.LayoutParams.WRAP_CONTENT)
        .apply {
          marginStart = resources.getDimensionPixelSize(com.privovik.SquireMOTW.R.dimen.grid_1)
          weight = if (labelShouldExpand) 0f else 1f
        }
    with(input) {
      text = inputText
      layoutParams = inputLayoutParams
      gravity = Gravity.END
    }
    setFilled(isFilled)

    addView(input)
  }

  fun setInput(t: String?) {
    input.text = t
  }

  fun setLabel(t: String?) {
    label.text = t
  }

  fun setInput(t: Text?) {
    input.text = t?.resolve(context)
  }

  fun setOnInputClickListener(listener: OnClickListener) {
    input.setOnClickListener(listener)
  }

  fun setOnRowClickListener(listener: OnClickListener) {
    this.setOnClickListener(listener)
  }

  fun setTextSize(@DimenRes nativeSize: Int) {
    label.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(nativeSize))
    input.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimension(nativeSize))
  }
}
