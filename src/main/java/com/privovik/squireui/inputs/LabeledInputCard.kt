/*
 * Wraps a Stripe card input widget with a label, an error line and a processing indicator, and
 * recolours the widget's background from two flags: error and active. The card widget's validity
 * callback and any focus change in the window both end in refreshCardBackground, which derives the
 * flags from the last validity report, whether the user has edited yet, and whether a field in the
 * widget holds focus. setError sets the background directly from the message instead. The focus
 * listener is registered only between attach and detach.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.core.view.children
import androidx.core.view.isGone
import androidx.core.view.isVisible
import com.privovik.SquireMOTW.R
import com.privovik.squireui.indicators.ProcessingIndicator
import com.google.android.material.textview.MaterialTextView
import com.stripe.android.model.CardParams
import com.stripe.android.view.CardInputWidget
import com.stripe.android.view.CardValidCallback
import com.stripe.android.view.CvcEditText

class LabeledInputCard @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Lazy, so the lookups wait until the init block has inflated the layout; plain initializers
     * declared here would run before inflate.
     */
    val cardView: CardInputWidget by lazy { findViewById<CardInputWidget>(R.id.card) }
    val error: MaterialTextView by lazy { findViewById<MaterialTextView>(R.id.error) }
    val label: MaterialTextView by lazy { findViewById<MaterialTextView>(com.privovik.entities.R.id.label) }
    val processing: ProcessingIndicator by lazy { findViewById<ProcessingIndicator>(R.id.processing) }

    /**
     * Stays false until the validity callback fires a second time, so the first report never shows
     * the error look.
     */
    private var userEdited = false
    var cardValidCallbackListener: CardValidCallback? = null
    var onCvcImeActionDoneListener: (() -> Unit)? = null

    val card: CardParams?
        get() = cardView.cardParams

    /**
     * Mirrors the last isValid reported by the card widget.
     */
    private var cardComplete = false

    // Any focus change in the window refreshes the active look; focusedChild is non-null while
    // a field inside the card widget has focus. Registered only while attached to a window.
    private val globalFocusChangeListener = ViewTreeObserver.OnGlobalFocusChangeListener { _, _ ->
        refreshCardBackground()
    }

    init {
        inflate(context, R.layout.component_labeled_input_card, this)
        orientation = VERTICAL
        label.setText(R.string.card)

        cardView.postalCodeEnabled = false
        // Forwards each report to cardValidCallbackListener before updating this view's own state
        // and background.
        cardView.setCardValidCallback(object : CardValidCallback {
            private var first = true
            override fun onInputChanged(isValid: Boolean, invalidFields: Set<CardValidCallback.Fields>) {
                if (first) {
                    first = false
                } else {
                    // this prevents error state from showing on first entry.
                    userEdited = true
                }
                cardValidCallbackListener?.onInputChanged(isValid, invalidFields)
                cardComplete = isValid
                refreshCardBackground()
            }
        })
        // Returning false leaves the action unconsumed, so the default Done handling still runs;
        // if no CVC field is found no listener is set.
        findCvcEditText(cardView)?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                onCvcImeActionDoneListener?.invoke()
            }
            false
        }
    }

    /**
     * Searches depth-first in child order and returns the first CvcEditText found, or null.
     */
    private fun findCvcEditText(viewGroup: ViewGroup): CvcEditText? {
        viewGroup.children.forEach { child ->
            when (child) {
                is CvcEditText -> return child
                is ViewGroup -> findCvcEditText(child)?.let { return it }
            }
        }
        return null
    }

    private fun updateCardBackground(error: Boolean, active: Boolean) {
        val bgId = if (error) {
            if (active) R.drawable.background_input_rounded_error_active
            else R.drawable.background_input_rounded_error
        } else {
            if (active) R.drawable.background_input_rounded_active
            else R.drawable.background_input_rounded
        }
        cardView.setBackgroundResource(bgId)
    }

    private fun refreshCardBackground() {
        // The error look needs an incomplete card after the user has edited; active means some
        // direct child of the card widget contains the focus.
        updateCardBackground(error = !cardComplete && userEdited, active = cardView.focusedChild != null)
    }

    /** sets the error message, or null to reset the error ui */
    fun setError(error: String?) {
        // Any non-null message, even an empty one, counts as an error here; the next input change
        // or focus change recomputes the background from cardComplete and userEdited and replaces
        // this one.
        val isError = error != null
        updateCardBackground(error = isError, active = cardView.focusedChild != null)
        this.error.isGone = !isError
        this.error.text = error
    }

    fun setLoading(value: Boolean) {
        processing.setLoading(value)
        processing.isVisible = value
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // Paired with the removal in onDetachedFromWindow so the window's view tree does not keep
        // calling this view after detach.
        viewTreeObserver.addOnGlobalFocusChangeListener(globalFocusChangeListener)
    }

    override fun onDetachedFromWindow() {
        viewTreeObserver.removeOnGlobalFocusChangeListener(globalFocusChangeListener)
        super.onDetachedFromWindow()
    }

    /** Refreshes the card's look for where the focus now is (a window focus change). */
    fun updateFocusState() = refreshCardBackground()
}
