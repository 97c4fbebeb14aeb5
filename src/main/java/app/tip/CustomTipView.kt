/*
 * Card view for typing a custom tip amount. It switches between an idle state, which shows a title
 * or percentage label, and an editing state, which shows the text field, currency symbol and
 * confirm button. setAmount stores the currency and writes the amount into the field as formatted
 * text. When the confirm button is clicked, the text is parsed back into Money and passed to
 * onConfirmed. setState moves between the two states and applies the layout through
 * updateVisibility, and both focus changes on the field and keyboard inset changes drive those
 * moves.
 */
package app.tip

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBindings
import app.addtip.ActionClickListener
import app.bookingcode.EditorActionListener
import android.text.InputFilter.LengthFilter as ChooseCardSmallView
import app.ui.setTextIfChanged
import app.viewbinding.CustomTipBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.ViewUtils
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.google.android.material.shape.ShapeAppearanceModel
import money.Money
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToLong

class CustomTipView @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyleAttr: Int = 0
) : MaterialCardView(context, attrs, defStyleAttr) {

  /**
   * Idle shows the labels; Editing shows the input field, the currency and the confirm button.
   */
  sealed class InputState {
    object Idle : InputState()
    object Editing : InputState()
  }

  companion object {
    private const val ZERO = 0
  }

  /**
   * Starts as Idle and changes only through setState, so each transition applies its layout once.
   */
  private var state: InputState = InputState.Idle
  @JvmField val binding: CustomTipBinding
  var initialAmount: Money? = null
    private set
  private val formatter: NumberFormat

  /**
   * Stays null until setAmount is called, and while it is null every confirm sends null.
   */
  private var currency: Currency? = null

  var onClick: () -> Unit = {}
  var onFocusChanged: (Boolean) -> Unit = {}
  var onConfirmed: (Money?) -> Unit = {}

  /**
   * Each assignment also pushes the value to the percentage label, which Idle shows when the field
   * holds a parseable amount.
   */
  var percent: String = ""
    set(value) {
      field = value
      binding.percentage.setTextIfChanged(value)
    }

  init {
    inflate(context, R.layout.item_booking_cart_tip_custom, this)

    // Look up the child views, failing on the first one that is missing
    fun missingView(id: Int) =
      NullPointerException("Missing required view with ID: " + resources.getResourceName(id))

    val confirmButton = ViewBindings.findChildViewById<MaterialButton>(this, R.id.confirm)
      ?: throw missingView(R.id.confirm)
    val currencyText = ViewBindings.findChildViewById<TextView>(this, R.id.currency)
      ?: throw missingView(R.id.currency)
    val input = ViewBindings.findChildViewById<AppCompatEditText>(this, R.id.input)
      ?: throw missingView(R.id.input)
    val percentageText = ViewBindings.findChildViewById<TextView>(this, R.id.percentage)
      ?: throw missingView(R.id.percentage)
    val titleText = ViewBindings.findChildViewById<TextView>(this, com.stripe.android.R.id.title)
      ?: throw missingView(com.stripe.android.R.id.title)
    binding = CustomTipBinding(this, confirmButton, currencyText, input, percentageText, titleText)

    // Create a new number formatter.
    formatter = (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {
      isGroupingUsed = false
      minimumFractionDigits = 0
      maximumFractionDigits = 2
      decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {
        currencySymbol = ""
      }
    }

    // Card attributes
    setStrokeColor(context.getColorStateList(R.color.selector_tip_stroke))
    strokeWidth = resources.getDimensionPixelSize(R.dimen.grid_0_125)
    checkedIcon = null
    cardElevation = 0f
    shapeAppearanceModel =
      ShapeAppearanceModel.builder(
        context,
        R.style.ShapeAppearance_Squire_MediumComponent,
        ZERO
      ).build()
    setCardBackgroundColor(context.getColorStateList(R.color.selector_tip_bg))
    setRippleColorResource(R.color.primaryColorDark)
    isCheckable = true

    setOnClickListener(ActionClickListener(this, 25))
    binding.input
      .apply {
        setOnEditorActionListener(EditorActionListener(this@CustomTipView, 1))
        setOnFocusChangeListener { v, hasFocus -> handleFocusChange(v, hasFocus) }
      }
    binding.confirm
      .setOnClickListener { v -> handleConfirmClick(v) }

    // Install the input filter
    binding.input.apply {
      // Caps the field at four characters.
      filters = arrayOf(ChooseCardSmallView(4))
      addTextChangedListener(
        object : TextWatcher {
          override fun beforeTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i2: Int,
            i3: Int
          ) {
          }

          override fun onTextChanged(
            charSequence: CharSequence?,
            i: Int,
            i2: Int,
            i3: Int
          ) {
          }

          // Clearing the field hides confirm again, and text typed outside Editing never shows it.
          override fun afterTextChanged(editable: Editable?) {
            binding.confirm.isVisible =
              state == InputState.Editing && !editable.isNullOrEmpty()
          }
        }
      )
    }

    // Applies the initial Idle layout, hiding the field, confirm and currency and choosing between
    // the title and the percentage.
    updateVisibility()
  }

  // ------------------------------------------------------------------------
  // State machine
  // ------------------------------------------------------------------------

  private val inputValue: Money?
    get() = binding.input
      .text
      .toString()
      .replace(',', '.')
      .toDoubleOrNull()
      ?.let { (it * 100.0).roundToLong() }
      ?.let { cents -> currency?.let { Money(it, cents) } }

  private fun handleFocusChange(
    v: View,
    hasFocus: Boolean
  ) {
    // Gaining focus enters Editing; losing it reports false to the callback before falling back to
    // Idle.
    if (hasFocus) {
      setState(InputState.Editing)
      focusInput()
    } else {
      onFocusChanged(false)
      setState(InputState.Idle)
    }
  }

  private fun handleConfirmClick(v: View) {
    // inputValue replaces a comma with a point before parsing, so "12,5" becomes 12.5 and then
    // 1250 cents after rounding. Empty or unparseable text, or a missing currency, gives null.
    onConfirmed(inputValue)
  }

  /**
   * 1250 cents becomes 12.5 and is written as "12.5", using the locale's decimal separator. Trim
   * strips any whitespace the currency pattern leaves, and null clears the field.
   */
  private fun setFormattedCents(cents: Long?) {
    val formatted = if (cents == null) "" else {
      formatter
        .format(cents / 100.0)
        .trim()
        .toString()
    }
    binding.input.setText(formatted)
  }

  private fun setState(newState: InputState) {
    // Returns early on the same state, which is why reset and setAmount refresh the labels
    // themselves while Idle.
    if (state == newState) return
    state = newState
    updateVisibility()
  }

  // ------------------------------------------------------------------------
  // Public API
  // ------------------------------------------------------------------------

  fun startEditing() {
    setState(InputState.Editing)
    focusInput()
  }

  fun hideKeyboard() {
    binding.input.let {
      ViewUtils.hideKeyboard(it.context, it)
    }
  }

  fun isEditing(): Boolean = state == InputState.Editing

  fun reset() {
    initialAmount = null
    hideKeyboard()
    setFormattedCents(null)
    // setState below does nothing when already Idle, so the labels are refreshed here to bring the
    // title back after the text is cleared.
    if (state == InputState.Idle) {
      updateLabelVisibility()
    }
    setState(InputState.Idle)
  }

  fun setAmount(amount: Money?, currency: Currency) {
    this.initialAmount = amount
    this.currency = currency
    // Uses a zero-value Money only to get the symbol for the given currency.
    binding.currency.setTextIfChanged(
      Money(
        currency,
        0
      ).currencySymbol
    )
    setFormattedCents(amount?.cents)
    // While Idle no transition follows, so the labels are updated here to match the new text.
    if (state == InputState.Idle) {
      updateLabelVisibility()
    }
  }

  fun focusInput() {
    binding.input.run {
      requestFocus()
      // Puts the cursor after the existing text.
      setSelection(length())
      ViewUtils.showKeyboard(context, this)
    }
  }

  // ------------------------------------------------------------------------
  // UI
  // ------------------------------------------------------------------------

  override fun onAttachedToWindow() {
    super.onAttachedToWindow()
    // Keyboard visibility is read from the bottom IME inset. While editing, a hidden keyboard
    // clears focus, which returns the view to Idle through handleFocusChange, and the visibility
    // is reported to onFocusChanged. The insets are returned unchanged.
    ViewCompat.setOnApplyWindowInsetsListener(this) { _, insets ->
      val imeVisible = insets.getInsets(WindowInsetsCompat.Type.ime())
        .bottom != 0
      if (this.state == InputState.Editing) {
        if (!imeVisible) {
          clearFocus()
        }
        onFocusChanged(imeVisible)
      }

      insets
    }
    // Triggers a dispatch so the listener runs once right after attach.
    ViewCompat.requestApplyInsets(this)
  }

  override fun onDetachedFromWindow() {
    // Removes the listener on detach.
    ViewCompat.setOnApplyWindowInsetsListener(this, null)
    super.onDetachedFromWindow()
  }

  private fun updateVisibility() {
    when (state) {
      InputState.Idle -> {
        hideKeyboard()
        updateLabelVisibility()
        binding.input.isVisible = false
        binding.confirm.isVisible = false
        binding.currency.isVisible = false
      }
      InputState.Editing -> {
        // Editing checks the card. The title goes invisible but keeps its space, and the
        // percentage label is removed from the layout.
        isChecked = true
        binding.title.isInvisible = true
        binding.percentage.isVisible = false
        binding.input.isVisible = true
        // Same rule as afterTextChanged: confirm is shown only when the field has text.
        binding.confirm.isVisible =
          !binding.input.text.isNullOrEmpty()
        binding.currency.isVisible = true
        focusInput()
      }
    }
  }

  private fun updateLabelVisibility() {
    // The title shows when the field has no parseable amount, otherwise the percentage shows;
    // exactly one of the two is visible.
    binding.title.isVisible = inputValue == null
    binding.percentage.isVisible = !binding.title.isVisible
  }
}
