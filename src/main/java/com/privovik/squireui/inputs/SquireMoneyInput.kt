/*
 * Edits a monetary amount as a Money value: the user types a decimal number and the currency
 * symbol is shown beside it. setInputValueInternal stores the currency and writes the cents as
 * formatted text. getInputValue parses the text back into cents using the formatter's monetary
 * decimal separator. The currency comes only from the last value set, so getInputValue returns
 * null until a non-null Money has been set. Every text change, whether typed or set in code, is
 * reported through onValueChanged.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.AttrRes
import app.ui.DecimalDigitsFilter
import app.ui.input.InputLayout
import app.viewbinding.LabeledContainerBinding
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.ViewUtils
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import money.Money
import androidx.viewbinding.ViewBindings as ViewLookup
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.util.Currency
import java.util.Locale
import kotlin.math.roundToLong

class SquireMoneyInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.squireMoneyTextInput
) : InputLayout<Money>(context, attrs, defStyleAttr) {

    private val formatter: NumberFormat

    private val binding: LabeledContainerBinding
    /**
     * Written only by setInputValueInternal. Setting null also clears it, so getInputValue then
     * returns null.
     */
    private var currency: Currency? = null

    val input: TextInputEditText

    init {
        val inflater = LayoutInflater.from(context)
        val container = getInputContainer()

        val view = inflater.inflate(R.layout.input_squire_money, container, false)
        container.addView(view)

        val currencyView = ViewLookup.findChildViewById(view, R.id.currency_view) as TextView? ?: run {
            val resourceName = view.resources.getResourceName(R.id.currency_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val inputLayout = ViewLookup.findChildViewById(view, R.id.input_layout) as TextInputLayout? ?: run {
            val resourceName = view.resources.getResourceName(R.id.input_layout)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }
        val inputView = ViewLookup.findChildViewById(view, R.id.input_view) as TextInputEditText? ?: run {
            val resourceName = view.resources.getResourceName(R.id.input_view)
            throw NullPointerException("Missing required view with ID: $resourceName")
        }

        binding = LabeledContainerBinding(view as LinearLayout, currencyView, inputLayout, inputView, 2)

        // A currency format for the default locale with grouping off, zero to two decimals and an
        // empty currency symbol, so it yields bare numbers such as 12.5 or 1000 instead of 12.50
        // or 1,000.
        formatter = (NumberFormat.getCurrencyInstance() as DecimalFormat).apply {

            isGroupingUsed = false
            minimumFractionDigits = 0
            maximumFractionDigits = 2

            decimalFormatSymbols = DecimalFormatSymbols(Locale.getDefault()).apply {

                currencySymbol = ""
            }
        }
        input = inputView

        val a = context.obtainStyledAttributes(attrs, R.styleable.SquireMoneyInput, defStyleAttr, 0)

        // Styled attributes are read by index. The end icon mode defaults to 0, the hint to an
        // empty string and the IME action to Done.
        inputLayout.setEndIconMode(a.getInt(5, 0))
        inputLayout.setEndIconDrawable(a.getDrawable(4))

        // The inner field's id is derived from this view's id
        input.id = id + 2131362612
        input.setHint(a.getString(2) ?: "")
        input.imeOptions = a.getInt(3, EditorInfo.IME_ACTION_DONE)

        input.addTextChangedListener(object : TextWatcher {

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {

                onValueChanged()
            }
        })

        input.setTextColor(a.getColor(0, Color.BLACK))
        input.setHintTextColor(getTextHintColor())
        input.setTypeface(Typeface.DEFAULT)

        a.recycle()

        // Assigning the array replaces any earlier filters, so DecimalDigitsFilter becomes the
        // field's only filter.
        input.filters = arrayOf<InputFilter>(DecimalDigitsFilter())
    }

    override fun onInputFocus() {
        super.onInputFocus()

        ViewUtils.showKeyboard(context, getFocusableView())
    }

    /**
     * Cents are divided by 100 before formatting. For example, 1250 becomes 12.5 and is shown as
     * "12.5", while 100000 shows as "1000". trim drops any whitespace the currency pattern leaves
     * around the empty symbol.
     */
    private fun setFormattedCents(value: Long) {

        (binding.footer as TextInputEditText).setText(formatter.format(value.toDouble() / 100.0).trim())
    }

    override fun setHint(hint: String?) {
        (binding.footer as TextInputEditText).hint = hint
    }

    override fun setInputValueInternal(value: Money?) {
        (binding.content as TextView).text = value?.currencySymbol
        // A null value clears both the shown symbol and the stored currency, and the field then
        // shows zero cents formatted as "0".
        currency = value?.currency

        setFormattedCents(value?.cents ?: 0L)
    }

    override fun getFocusableView(): TextInputEditText {
        return binding.footer as TextInputEditText
    }

    override fun getInputValue(): Money? {

        val separator = (formatter as DecimalFormat).decimalFormatSymbols.monetaryDecimalSeparator
        // Whitespace is stripped and the monetary separator swapped for a dot before parsing. For
        // example, "12,5" with a comma separator parses as 12.5, and text that still fails to
        // parse counts as 0.0.
        val amount = input.text.toString().filterNot { it.isWhitespace() }.replace(separator, '.').toDoubleOrNull() ?: 0.0
        // Rounding instead of truncating keeps an amount like 19.99 at 1999 cents despite
        // floating-point error in the multiplication.
        val cents = (amount * 100.0).roundToLong()

        return currency?.let {

            Money(it, cents)
        }
    }
}
