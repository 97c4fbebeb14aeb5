/*
 * A phone-number input that combines a "+"-prefixed country-code label, an editable number field,
 * a collapsible country selector with a flag icon, an optional accept button and an error or
 * success line. Picking a country sets the code label and creates or retargets one formatting
 * watcher for that region. It also swaps the flag, passes the cleaned number to the registered
 * listeners and closes the selector if it is open. Listeners always get fullPhoneCleaned, the code
 * label plus the typed text with everything except digits and "+" removed. Backgrounds depend on
 * hasError, on whether a child holds focus and on whether the selector is open.
 */
package com.privovik.squireui.inputs

import android.animation.AnimatorInflater
import android.annotation.SuppressLint
import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewOutlineProvider
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.AttrRes
import androidx.appcompat.widget.AppCompatImageView
import app.divider2.CountryItem
import com.privovik.squireui.inputs.HeightAnimationListener
import app.ui.dpToPx
import app.ui.themeColor
import app.ui.input.CountrySelectorFocusAction
import app.ui.input.PhoneNumberTextWatcher
import app.ui.input.PhoneTextWatcher
import com.privovik.squireui.inputs.TextChangeListener as TextChangeCallback
import com.privovik.SquireMOTW.R
import com.privovik.squireui.widgets.SelectCountryWidget
import com.google.android.material.textview.MaterialTextView
import kotlin.math.min

class PhoneInput @JvmOverloads constructor(
  context: Context, attrs: AttributeSet? = null,
  @AttrRes defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

  /**
   * Invoked only from collapseCountrySelector, after the shrink animation has hidden the selector,
   * so it receives false.
   */
  var countryVisibilityListener: ((Boolean) -> Unit)? = null
  val inputLayout: ViewGroup
  val error: MaterialTextView
  val countryCodeView: MaterialTextView
  val editText: EditText
  val acceptButton: AppCompatImageView
  val countrySelector: SelectCountryWidget
  val countryIcon: ImageView
  val countryExpandMoreIcon: ImageView
  /**
   * Created on the first country selection and retargeted with setRegion after that, so country
   * changes reuse a single formatting watcher.
   */
  private var phoneTextWatcher: PhoneNumberTextWatcher? = null
  var countryCode: String
    get() = countryCodeView.text.toString()
    /**
     * Adds a missing "+" before storing: "44" is shown as "+44", and "+1" stays "+1".
     */
    private set(value) {
      countryCodeView.text = if (value.startsWith("+")) value else "+$value"
    }
  /**
   * Raised by selectCountryByCode and setTextNoListener while they change values from code, and
   * checked before listeners are notified of a country change.
   */
  var ignoreTextChanges = false

  private val fullPhone: String
    get() = "${countryCodeView.text}${editText.text}"

  /**
   * Example: code "+44" and typed "7700 900-123" give "+447700900123"; a "+" typed into the number
   * field is kept as well.
   */
  val fullPhoneCleaned: String
    get() = fullPhone.replace("[^\\d+]".toRegex(), "")

  var text: String?
    get() = editText.text.toString()
    set(text) {
      editText.setText(text)
    }

  /**
   * Set by setError for any non-null message and cleared by setSuccess; setBgResource reads it to
   * choose between the error and normal drawables.
   */
  var hasError = false

  init {
    // Must run before the lookups below, which read the views this layout inflates.
    inflate(context, R.layout.component_phone_labeled_input, this)
    inputLayout = findViewById(R.id.input_layout)
    error = findViewById(R.id.error)
    countryCodeView = findViewById(R.id.country_code)
    editText = findViewById(R.id.input)
    acceptButton = findViewById(R.id.acceptPhone)
    acceptButton.visibility = GONE
    countrySelector = findViewById(R.id.countrySelector)
    countryIcon = findViewById(R.id.countryIcon)
    countrySelector.selectedListener = object : SelectCountryWidget.CountrySelectedListener {
      @SuppressLint("SetTextI18n")
      override fun onCountrySelected(item: CountryItem) {
        // phoneCode is also parsed with toInt below, so a code that is not a number throws there.
        countryCode = item.phoneCode
        phoneTextWatcher.let { ptw ->
          if (ptw == null) {
            phoneTextWatcher =
              PhoneNumberTextWatcher(context, item.countryCode, item.phoneCode.toInt())
            editText.addTextChangedListener(phoneTextWatcher)
          } else ptw.setRegion(item.countryCode, item.phoneCode.toInt())

        }

        countryIcon.setImageResource(item.flagRes)
        // update number
        textChangeListeners.forEach { if (!ignoreTextChanges) it(fullPhoneCleaned) }
        if (isCountrySelectorVisible) collapseCountrySelector()
      }
    }
    // Limits the selector's height to 284 dp, converted to pixels for this screen.
    countrySelector.maxHeight = 284.dpToPx(resources)
    countryIcon.setOnClickListener { toggleCountrySelector() }
    countryExpandMoreIcon = findViewById(R.id.countryExpandMore)
    countryExpandMoreIcon.setOnClickListener { handleClick() }
    orientation = VERTICAL
    // Indices 1 and 3 of the LabeledInput attributes supply the hint (empty if absent) and the IME
    // options (IME_ACTION_NEXT by default); the array is recycled even if a read throws.
    context.theme.obtainStyledAttributes(attrs, R.styleable.LabeledInput, defStyleAttr, 0).apply {
      try {
        editText.setHint(getString(1) ?: "")
        editText.imeOptions = getInt(3, EditorInfo.IME_ACTION_NEXT)
      } finally {
        recycle()
      }
    }

    // Ignores the listener's arguments and recomputes the background from focusedChild, which is
    // non-null while any child of this layout holds focus.
    editText.setOnFocusChangeListener { _, _ -> setBgResource(focusedChild != null) }
    stateListAnimator = AnimatorInflater.loadStateListAnimator(context, R.animator.translationzanimator)
    outlineProvider = ViewOutlineProvider.BOUNDS
  }

  /** The number's text field (set up above), under the name the Java forms read it by. */
  @JvmField val phoneField: EditText = editText

  /**
   * Calls [listener] with the cleaned full number when the number is submitted: by the keyboard's
   * action key or by the accept button (when shown).
   */
  fun setOnSubmitListener(listener: (String) -> Unit) {
    acceptButton.setOnClickListener { listener(fullPhoneCleaned) }
    // Every editor action except IME_NULL submits and consumes the event; IME_NULL returns false
    // so the default handling goes on.
    editText.setOnEditorActionListener { _, actionId, _ ->
      if (actionId != EditorInfo.IME_NULL) {
        listener(fullPhoneCleaned)
        true
      } else false
    }
  }

  val isCountrySelectorVisible: Boolean
    get() = countrySelector.visibility == VISIBLE

  /**
   * When focused, the outer view gets the active drawable (error or normal), and the inner layout
   * gets the bottom drawable while the selector is open. When unfocused, only the inner layout
   * gets the rounded drawable.
   */
  private fun setBgResource(focused: Boolean) = if (hasError) {
    if (focused) {
      setBackgroundResource(R.drawable.background_input_rounded_error_active)
      if (countrySelector.visibility == VISIBLE)
        inputLayout.setBackgroundResource(R.drawable.background_input_bottom)
      else inputLayout.setBackgroundResource(0)
    } else {

      inputLayout.setBackgroundResource(R.drawable.background_input_rounded_error)
    }
  } else {
    if (focused) {
      setBackgroundResource(R.drawable.background_input_rounded_active)
      if (countrySelector.visibility == VISIBLE)
        inputLayout.setBackgroundResource(R.drawable.background_input_bottom)
      else inputLayout.setBackgroundResource(0)

    } else {
      inputLayout.setBackgroundResource(R.drawable.background_input_rounded)
    }
  }

  /**
   * Passes the cleaned full phone number to [listener] on each text change
   */
  class CleanedPhoneListener(
    val listener: (String) -> Unit,
    val input: PhoneInput
  ) : TextChangeCallback {
    /**
     * Ignores newText and reads the input's full cleaned number, so the listener sees the code
     * too, not just the field's text.
     */
    override fun onTextChanged(newText: String) = listener(input.fullPhoneCleaned)
  }

  /**
   * Kept so that a country selection can notify the same listeners that the text watchers call.
   */
  val textChangeListeners = arrayListOf<(String) -> Unit>()

  fun addTextChangeListener(listener: (String) -> Unit) {
    textChangeListeners.add(listener)
    // Each call attaches its own watcher, so adding the same listener twice calls it twice per
    // edit.
    editText.addTextChangedListener(PhoneTextWatcher(this, CleanedPhoneListener(listener, this)))
  }

  var showAcceptButton: Boolean
    get() = acceptButton.visibility == VISIBLE
    set(value) {
      acceptButton.visibility = if (value) View.VISIBLE else View.GONE
    }

  fun collapseCountrySelector() {
    // The selector is hidden only when the shrink animation ends, so isCountrySelectorVisible
    // stays true while it runs.
    countrySelector.animateHeight(false, HeightAnimationListener(countrySelector) {
      countrySelector.visibility = GONE
      editText.requestFocus()
      countryVisibilityListener?.invoke(isCountrySelectorVisible)
    })
    // Undoes the rotation, backgrounds and selected state that toggleCountrySelector sets when it
    // opens the selector.
    countryExpandMoreIcon.animate().rotation(0f).start()
    inputLayout.setBackgroundResource(0)
    acceptButton.setBackgroundResource(R.drawable.background_proceed_action)
    isSelected = false
  }

  fun setInteractive(interactive: Boolean) {
    editText.isClickable = interactive
    editText.isFocusable = interactive
    editText.isFocusableInTouchMode = interactive
    countryCodeView.isClickable = interactive
    countryExpandMoreIcon.isClickable = interactive
    countryCodeView.isFocusable = interactive
    countryIcon.isClickable = interactive
    countryIcon.isFocusable = interactive
    countryExpandMoreIcon.isFocusable = interactive
    isClickable = interactive
    isFocusable = interactive
    isFocusableInTouchMode = interactive
  }

  /**
   * Opening shows the selector before its grow animation, while closing hides it only after its
   * shrink animation.
   */
  fun toggleCountrySelector() = if (isCountrySelectorVisible) collapseCountrySelector() else {
    editText.requestFocus()
    countrySelector.visibility = VISIBLE
    countrySelector.animateHeight(true, CountrySelectorFocusAction(this))

    acceptButton.setBackgroundResource(R.drawable.background_proceed_action_expanded)
    inputLayout.setBackgroundResource(R.drawable.background_input_bottom)
    countryExpandMoreIcon.animate().rotation(-180f).start()
    isSelected = true
  }

  fun selectCountry(countryCode: String) {
    countrySelector.selectByCountryCode(countryCode)
  }

  fun selectCountryByCode(countryCode: String) {
    ignoreTextChanges = true
    val selector = countrySelector
    // Finds the first country with a matching code and runs the selection listener directly; a
    // code with no match changes nothing.
    selector.countries.find { it.countryCode == countryCode }?.let {
      selector.selectedListener?.onCountrySelected(it)
    }
    ignoreTextChanges = false
  }

  fun setError(text: String?) {
    // Any non-null text, even an empty one, counts as an error; null clears the error state.
    hasError = text != null
    setBgResource(focusedChild != null)
    error.setTextColor(context.themeColor(com.stripe.android.R.attr.colorError))
    error.text = text
  }

  fun setInputEnabled(enabled: Boolean) {
    if (enabled) {
      editText.inputType = InputType.TYPE_CLASS_PHONE
      setInteractive(true)
    } else {
      // TYPE_NULL stops keyboard editing, and setInteractive(false) also makes the field and icons
      // unclickable and unfocusable.
      editText.inputType = InputType.TYPE_NULL
      setInteractive(false)
    }
    inputLayout.isEnabled = enabled
  }

  fun setStateTextColorActive(active: Boolean) {
    countryCodeView.setTextColor(
      context.themeColor(
        if (active) R.attr.squireColorPrimaryLabel
        else R.attr.squireColorSecondaryLabel
      )
    )
  }

  fun setSuccess(text: String?) {
    hasError = false
    setBgResource(focusedChild != null)
    // Uses the same text view as setError, only in the success colour, and always clears the error
    // background.
    error.setTextColor(context.themeColor(R.attr.squireColorSuccess))
    error.text = text
  }

  fun setTextNoListener(text: String?) {
    ignoreTextChanges = true
    // Keeps the caret within the new text: a caret at 8 with new text "12345" ends at 5, and null
    // text puts it at 0.
    val pos = editText.selectionStart
    editText.setText(text)
    editText.setSelection(min(pos, text?.length ?: 0))
    ignoreTextChanges = false
  }

  /** A tap on the expand icon: opens or closes the country selector. */
  fun handleClick() = toggleCountrySelector()

  companion object {
    /** No value chosen. */
    const val UNSET = -1
  }
}
