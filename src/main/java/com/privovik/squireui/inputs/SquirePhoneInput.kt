/*
 * Phone-number field: a flag icon and chevron open a collapsible country list, the chosen
 * country's dialling code is shown as a "+code" label, and typed digits go through a formatter set
 * to that country's region. Selecting a country updates the label, the formatter region and the
 * flag, then collapses the list. Opening the list also focuses the input and draws a bordered
 * focused background. Reading the value joins the code label and the typed text and parses them
 * with libphonenumber, so a value exists only while they parse. Writing a value splits it back
 * into national digits and a calling code, falling back to code 1.
 */
package com.privovik.squireui.inputs

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.core.view.isVisible
import app.viewbinding.InputSquirePhoneBinding as ProcessingScreenBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.hideKeyboard
import com.privovik.squireui.widgets.SelectCountryWidget
import com.google.android.material.textview.MaterialTextView
import com.google.i18n.phonenumbers.NumberParseException
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.privovik.squireui.inputs.CountryCollapseCallback
import app.divider2.CountryItem
import app.ui.dpToPx
import app.ui.input.InputLayout
import app.ui.input.PhoneNumberTextWatcher
import app.ui.input.SelectCountryFocusAction
import com.privovik.squireui.inputs.PhoneNumberValue
import com.privovik.squireui.inputs.PhoneFormatterListener
import androidx.viewbinding.ViewBindings as ViewFinder

class SquirePhoneInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squirePhoneInput
) : InputLayout<PhoneNumberValue>(context, attrs, defStyleAttr) {

    var onPhoneChangeListener: (PhoneNumberValue) -> Unit = { }

    private val binding: ProcessingScreenBinding

    private val focusedBorder: GradientDrawable
    private val phoneUtil: PhoneNumberUtil
    private val phoneFormatter: PhoneNumberTextWatcher

    init {
        val container = inputContainer
        val view = LayoutInflater.from(context).inflate(R.layout.input_squire_phone, container, false)
        container.addView(view)

        // Each required child is looked up in the inflated layout, and a missing id fails
        // construction at once with the resource name in the message, so later methods never meet
        // a null child view.
        val chevron = ViewFinder.findChildViewById<ImageView>(view, R.id.chevron)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.chevron))
        val code = ViewFinder.findChildViewById<MaterialTextView>(view, R.id.code)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.code))
        val countries = ViewFinder.findChildViewById<SelectCountryWidget>(view, R.id.countries)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.countries))
        val icon = ViewFinder.findChildViewById<ImageView>(view, R.id.icon)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.icon))
        val input = ViewFinder.findChildViewById<AppCompatEditText>(view, R.id.input)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(R.id.input))

        // The cast requires the inflated root to be a LinearLayout, and every later method reaches
        // the children only through binding.
        binding = ProcessingScreenBinding(view as LinearLayout, chevron, code, countries, icon, input)
        phoneUtil = PhoneNumberUtil.getInstance()
        // Border shown only while the country list is open, set in toggleCountries and cleared in
        // hideCountries: a 1 dp stroke in focusedColor with 4 dp corners.
        focusedBorder = GradientDrawable().apply {
            setStroke(1.dpToPx(resources), focusedColor)
            cornerRadius = 4.dpToPx(resources).toFloat()
        }
        phoneFormatter = PhoneNumberTextWatcher()

        val array = context.obtainStyledAttributes(
            attrs,
            R.styleable.SquirePhoneInput,
            defStyleAttr,
            0
        )

        // Styled attribute index 3 sets the keyboard action, defaulting to Next; index 0 gives one
        // colour shared by the typed text, the code label and the chevron tint, defaulting to
        // black.
        input.imeOptions = array.getInt(3, EditorInfo.IME_ACTION_NEXT)

        val viewsTextColor = array.getColor(0, Color.BLACK)
        input.setTextColor(viewsTextColor)
        code.setTextColor(viewsTextColor)
        chevron.drawable.setTint(viewsTextColor)

        // Recycled only once every attribute above has been read; the array must not be touched
        // after this.
        array.recycle()

        phoneFormatter.listener = PhoneFormatterListener(this, binding)
        // Registered before the formatter, so on each edit this watcher is called first and tells
        // InputLayout the value changed; getInputValue then parses the code and the text again.
        input.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(text: Editable?) {
                notifyValueChanged()
            }
        })
        input.addTextChangedListener(phoneFormatter)
        input.setHintTextColor(textHintColor)

        // Caps the country list at 284 dp, converted to pixels for the screen density.
        countries.setMaxHeight(284.dpToPx(resources))

        // The flag icon and the chevron both toggle the list open or closed.
        icon.setOnClickListener {
            toggleCountries()
        }
        chevron.setOnClickListener {
            toggleCountries()
        }
        countries.setSelectedListener(object : SelectCountryWidget.SelectedListener {
            @SuppressLint("SetTextI18n")
            override fun onSelected(country: CountryItem) {
                // The label keeps the leading "+", which getInputValue relies on, because parsing
                // with no default region needs the international form. phoneCode must be all
                // digits or toInt throws; for example, phoneCode "44" gives the label "+44" and
                // calling code 44 for the formatter.
                binding.code.text = "+" + country.phoneCode
                phoneFormatter.setRegion(country.countryCode, country.phoneCode.toInt())
                binding.icon.setImageResource(country.flagRes)
                hideCountries()
            }
        })
        // Runs last, after the selection listener is attached, so the default country with calling
        // code 1 can update the label, the formatter region and the flag through it.
        countries.selectByPhoneCode("1")
    }

    override fun getFocusableView(): View {
        return binding.input
    }

    /**
     * Also hides the soft keyboard for the phone field, which is the view getFocusableView
     * returns.
     */
    override fun clearInputFocus() {
        super.clearInputFocus()
        context.hideKeyboard(focusableView)
    }

    /**
     * Collapses the list: clears the focused border, animates the height down, sets GONE only when
     * the animation callback runs, and turns the indicator back to 0°. Until then the view counts
     * as visible, so a toggle during the collapse calls hideCountries again.
     */
    fun hideCountries() {
        binding.layout.background = null
        binding.label.animateHeight(
            false,
            CountryCollapseCallback(binding.label) { binding.label.visibility = View.GONE }
        )
        binding.indicator.animate().rotationX(0f).start()
    }

    @SuppressLint("ClickableViewAccessibility")
    fun toggleCountries() {
        // Whether the list is open is read from its visibility, not from a separate flag.
        if (binding.label.isVisible) {
            hideCountries()
        } else {
            // Opening first focuses the phone field and puts InputLayout in the focused state,
            // then makes the list visible before animating its height up and flipping the
            // indicator to -180°.
            binding.input.requestFocus()
            state = InputLayout.InputState.FocusedState
            binding.label.visibility = View.VISIBLE
            binding.layout.background = focusedBorder
            binding.label.animateHeight(
                true,
                SelectCountryFocusAction(
                    binding
                )
            )
            binding.indicator.animate().rotationX(-180f).start()
        }
    }

    fun setCountriesInputMaxHeight(height: Int) {
        binding.label.setMaxHeight(height)
    }

    /**
     * The hint is set on the inner edit text, not on InputLayout.
     */
    override fun setHint(hint: String?) {
        binding.input.hint = hint
    }

    override fun getInputValue(): PhoneNumberValue? {
        // The number shown: the code label and the typed text, parsed without keeping the raw
        // input, so it equals the same number parsed from a string; null while they don't parse.
        return try {
            phoneUtil.parse(binding.code.text.toString() + binding.input.text, null)
        } catch (e: NumberParseException) {
            null
        }
    }

    /**
     * A valid number is split into national digits for the field and its calling code for the
     * country selection: calling code 44 with national number 2071234567 sets the text
     * "2071234567" and selects code 44. An invalid number shows its raw input without a leading
     * "+" and selects code 1. Null leaves the field empty and also selects code 1.
     */
    override fun setInputValueInternal(value: PhoneNumberValue?) {
        val phone = if (value != null && phoneUtil.isValidNumber(value)) {
            value?.nationalNumber.toString()
        } else {
            value?.rawInput?.removePrefix("+")
        }

        val code = if (value != null && phoneUtil.isValidNumber(value)) {
            value?.countryCode.toString()
        } else {
            "1"
        }

        binding.input.setText(phone)
        binding.label.selectByPhoneCode(code)
    }

    companion object {
        const val DEFAULT_VALUE = Color.TRANSPARENT
    }
}
