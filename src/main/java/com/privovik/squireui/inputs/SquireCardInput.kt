/*
 * A card-entry input built on InputLayout that inflates a Stripe CardInputWidget into the layout's
 * container, styled by defStyleRes. It gathers every StripeEditText inside the widget, restyles
 * them and exposes them through editTexts for a focus listener that is registered only while the
 * view is attached. The widget's validity callback is given a CardValidityHandler bound to this
 * input. onCardValidityChanged keeps card params only while the card is valid, so getInputValue
 * returns null for incomplete input. setError chooses the error, focused or default state from the
 * message and from whether a card field has focus.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.AttrRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.core.view.children
import com.privovik.squireui.inputs.CardInputHolder as ChooseCardSmallView
import app.ui.input.CardValidityHandler
import app.ui.input.GlobalFocusListener
import app.ui.input.InputLayout
import app.ui.input.InputLayout.InputState as State
import com.privovik.SquireMOTW.R
import com.privovik.common.utils.ViewUtils
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.StripeEditText

class SquireCardInput @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = R.attr.squireCardInput,
    @StyleRes defStyleRes: Int = R.style.SquireInput_Card) :
    InputLayout<CardParams>(context, attrs, defStyleAttr) {

    private val cardWidgetHolder: ChooseCardSmallView

    private val stripeEditTexts: List<StripeEditText>
    /**
     * Registered on the view tree in onAttachedToWindow and removed in onDetachedFromWindow.
     */
    private val focusChangeListener = GlobalFocusListener(this, 1)

    /**
     * Null until the widget reports a valid card, and reset to null whenever it reports an invalid
     * one.
     */
    private var cardParams: CardParams? = null
    private var cardValidListener: ((Boolean) -> Unit) = {}

    private var lastError: String? = null

    /** The card's fields, in on-screen order (read by its focus listener). */
    @JvmField
    val editTexts: MutableList<StripeEditText> = mutableListOf()

    /** The error last set, shown while no field has focus (read by its focus listener). */
    @JvmField
    var errorMessage: String? = null

    init {
        // The ContextThemeWrapper makes the widget take its styling from defStyleRes; it is
        // inflated unattached and then added to inputContainer.
        val view = LayoutInflater.from(ContextThemeWrapper(context, defStyleRes)).inflate(R.layout.input_squire_card, inputContainer, false)
        inputContainer.addView(view)
        // Assumes the inflated root is a CardInputWidget; any other root throws
        // ClassCastException.
        cardWidgetHolder = ChooseCardSmallView(view as CardInputWidget)

        // Called on this layout, so the search covers everything added to inputContainer,
        // including all the widget's fields.
        stripeEditTexts = findStripeEditTexts()
        editTexts.addAll(stripeEditTexts)
        cardWidgetHolder.widget.setPostalCodeEnabled(false)

        stripeEditTexts.forEachIndexed { index, editText ->
            editText.setHintTextColor(textHintColor)
            editText.setTypeface(Typeface.DEFAULT)
            // Cleared so that no card field starts out focused.
            editText.clearFocus()
        }

        cardWidgetHolder.widget.setCardValidCallback(CardValidityHandler(this))
    }

    override fun getInputValue(): CardParams? =
        cardParams

    override fun hasInputFocus(): Boolean {
        return stripeEditTexts.any { it.isFocused }
    }

    override fun requestInputFocus() {
        // first() throws if no StripeEditText was found.
        stripeEditTexts.first().run {
            requestFocus()
            ViewUtils.showKeyboard(context, this)
        }
    }

    override fun getFocusableView(): View? = null

    /**
     * Depth-first search: the fields inside a nested group are added before its later siblings, so
     * the list follows layout order.
     */
    fun ViewGroup.findStripeEditTexts(): List<StripeEditText> {
        val list = mutableListOf<StripeEditText>()
        children.forEach { child ->
            if (child is ViewGroup)
                list.addAll(child.findStripeEditTexts())
            else if (child is StripeEditText)
                list.add(child)
        }
        return list
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        viewTreeObserver.addOnGlobalFocusChangeListener(focusChangeListener)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        viewTreeObserver.removeOnGlobalFocusChangeListener(focusChangeListener)
    }

    fun setCardValidListener(action: ((Boolean) -> Unit)) {
        cardValidListener = action
    }

    override fun setError(errorMessage: String?) {
        lastError = errorMessage
        this.errorMessage = errorMessage
        // A message with no card field focused gives Error. Any focused field gives Focused, even
        // with a message, which is still kept in errorMessage. Otherwise the state is Default.
        state = if (!hasInputFocus() && errorMessage != null) {
            State.Error(errorMessage)
        } else if (hasInputFocus()) {
            State.FocusedState
        } else {
            State.DefaultState
        }
    }

    override fun setHint(hint: String?) {
        // A null hint is shown as an empty one.
        cardWidgetHolder.widget.setCardHint(hint ?: "")
    }

    /** The card widget says whether the card entered is complete: its params are kept only while it is. */
    fun onCardValidityChanged(isValid: Boolean) {
        cardParams = if (isValid) cardWidgetHolder.widget.cardParams else null
        // Called on every validity report; it does nothing until setCardValidListener is called.
        cardValidListener(isValid)
    }
}
