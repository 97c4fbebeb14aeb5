/*
 * A custom layout that combines a label, a verification-code entry field, a status message and a
 * loading image, and restyles them for five states. The init block reads styled attributes,
 * inflates the layout and installs a watcher that strips non-alphanumeric characters from the
 * code. Setting state re-runs updateState, which sets the line colour, the message, the spinner
 * and whether input is enabled. Processing starts the animated drawable, and each other state
 * stops it and clears its callbacks through resetLoading.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.content.res.ColorStateList
import android.text.Editable
import android.text.InputType
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import app.ui.input.VerificationCodeDrawableCallback
import com.privovik.SquireMOTW.R
import com.mukesh.OtpView

/**
 * When no style attribute is given, the component's own theme attribute is used as the default
 * style, so a theme can restyle every instance.
 */
class VerificationCodeTextfield @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.verificationCodeTextfield
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * Each value matches one branch of updateState, which sets line colour, message, spinner
     * visibility, input alpha and enabled flag together.
     */
    enum class State {
        Idle,
        Valid,
        Invalid,
        Processing,
        Resent
    }

    /**
     * These view lookups are lazy because the children only exist after the init block inflates
     * the layout; the first access happens after that.
     */
    private val labelView: TextView by lazy {
        findViewById(R.id.label_verification)
    }

    private val inputView: OtpView by lazy {
        findViewById(R.id.input_verification)
    }

    private val messageLabelView: TextView by lazy {
        findViewById(R.id.text_status)
    }

    private val loadingView: ImageView by lazy {
        findViewById(R.id.loading)
    }

    /**
     * May be null, so every use below goes through a safe call and the spinner is then simply left
     * without an image.
     */
    private val loadingAnimation: AnimatedVectorDrawableCompat? =
        AnimatedVectorDrawableCompat.create(context, R.drawable.loading_animation)

    /**
     * The attribute must resolve to a colour resource, since only resourceId is read from the
     * resolved value and not an inline colour.
     */
    private val successColor: Int by lazy {
        val value = TypedValue()
        context.theme.resolveAttribute(R.attr.squireColorSuccess, value, true)
        resources.getColor(value.resourceId, context.theme)
    }

    private val errorColor: Int by lazy {
        val value = TypedValue()
        context.theme.resolveAttribute(com.stripe.android.R.attr.colorError, value, true)
        resources.getColor(value.resourceId, context.theme)
    }

    private val transparentColor: Int by lazy {
        resources.getColor(android.R.color.transparent, context.theme)
    }

    private val idleColor: ColorStateList? by lazy {
        ResourcesCompat.getColorStateList(resources, R.color.transparent_bg_selectable, context.theme)
    }

    /**
     * Assigned once in init from style index 4, defaulting to true; it only affects the Processing
     * branch.
     */
    private val loadingVisible: Boolean

    var successText: String = resources.getString(R.string.code_is_valid)

    var invalidText: String = resources.getString(R.string.code_is_invalid)

    var resentText: String = resources.getString(R.string.code_is_resent)

    /**
     * Matches any single character that is not an ASCII letter or digit, including spaces, dashes
     * and non-Latin letters.
     */
    private val nonAlphanumericFilter = "[^a-zA-Z0-9]".toRegex()

    /**
     * Every assignment restyles the view, even when the new value equals the old one.
     */
    var state: State = State.Idle
        set(value) {
            field = value
            updateState()
        }

    val input: OtpView
        get() = inputView

    fun setCompletionListener(listener: (String) -> Unit) {
        inputView.setOtpCompletionListener { listener(it) }
    }

    fun setInputTextSize(textSize: Float) {
        inputView.setTextSize(textSize)
    }

    /**
     * The input type is a bit mask, so the cap-characters flag is tested with a bitwise and, and
     * all-caps display is turned on only when that bit is set.
     */
    fun setInputType(inputType: Int) {
        inputView.setInputType(inputType)
        if (inputType and InputType.TYPE_TEXT_FLAG_CAP_CHARACTERS != 0) {
            inputView.isAllCaps = true
        }
    }

    /**
     * Public so callers can force a restyle after changing successText, invalidText or resentText,
     * which do not trigger it themselves.
     */
    fun updateState() {

        when (state) {
            State.Valid -> {
                inputView.setLineColor(successColor)
                messageLabelView.visibility = View.VISIBLE
                loadingView.visibility = View.INVISIBLE
                resetLoading()

                messageLabelView.setTextColor(successColor)
                messageLabelView.text = successText

                // lock input
                inputView.alpha = 1f
                inputView.isEnabled = false
            }
            State.Invalid -> {
                inputView.setLineColor(errorColor)
                messageLabelView.visibility = View.VISIBLE
                loadingView.visibility = View.INVISIBLE
                resetLoading()

                messageLabelView.setTextColor(errorColor)
                messageLabelView.text = invalidText

                // unlock input
                inputView.alpha = 1f
                inputView.isEnabled = true
            }
            // The callback registered here is removed again by resetLoading when any other state
            // is applied. The half alpha dims the locked field.
            State.Processing -> {
                inputView.setLineColor(transparentColor)
                messageLabelView.visibility = View.INVISIBLE
                loadingView.visibility = if (loadingVisible) View.VISIBLE else View.INVISIBLE
                loadingAnimation?.apply {
                    registerAnimationCallback(VerificationCodeDrawableCallback(this@VerificationCodeTextfield))
                    loadingView.setImageDrawable(this)
                    start()
                }

                // lock input
                inputView.alpha = 0.5f
                inputView.isEnabled = false
            }
            State.Idle -> {
                inputView.setLineColor(idleColor)
                messageLabelView.visibility = View.INVISIBLE
                loadingView.visibility = View.INVISIBLE
                resetLoading()

                // unlock input
                inputView.alpha = 1f
                inputView.isEnabled = true
            }
            // Uses the success colour for the message while keeping the idle line colour, and
            // clears the entered code so a new one can be typed.
            State.Resent -> {
                inputView.setLineColor(idleColor)
                messageLabelView.visibility = View.VISIBLE
                loadingView.visibility = View.INVISIBLE
                resetLoading()

                inputView.alpha = 1f
                messageLabelView.setTextColor(successColor)
                messageLabelView.text = resentText

                inputView.setText("")

                // unlock input
                inputView.isEnabled = true
            }
        }

    }

    /**
     * Clearing callbacks before stopping means a Processing callback registered earlier does not
     * stay attached to the shared drawable.
     */
    fun resetLoading() {
        loadingAnimation?.clearAnimationCallbacks()
        loadingAnimation?.stop()
    }

    /**
     * A static accessor to the private spinner image, callable from Java through JvmStatic.
     */
    companion object {
        @JvmStatic
        fun getLoadingView(textfield: VerificationCodeTextfield): ImageView = textfield.loadingView
    }

    init {
        // Attributes are read before and after inflation, so the typed array is held until the
        // very end of init and recycled there.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.VerificationCodeTextfield, defStyleAttr, 0)
        ViewGroup.inflate(context, R.layout.textfield_verification_code, this)

        input.isFocusableInTouchMode = true
        // index 0: item background
        typedArray.getDrawable(0)?.let {
            inputView.setItemBackground(it)
        }

        // index 4: whether the loading indicator is shown while processing
        loadingVisible = typedArray.getBoolean(4, true)

        // index 2: label text appearance, index 3: label text color, index 1: input text color
        if (typedArray.hasValue(2)) { labelView.setTextAppearance(typedArray.getResourceId(2, 0)) }
        if (typedArray.hasValue(3)) { labelView.setTextColor(typedArray.getColorStateList(3)) }
        if (typedArray.hasValue(1)) { inputView.setTextColor(typedArray.getColorStateList(1)) }

        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {}
            // For example, pasting 12-3 gives 123, which differs, so setText runs and this method
            // is called again with 123; that call finds nothing to strip, which ends the
            // recursion.
            override fun onTextChanged(charSequence: CharSequence?, i: Int, i2: Int, i3: Int) {
                val oldValue = charSequence?.toString()
                val newValue = oldValue
                    ?.replace(nonAlphanumericFilter, "")

                if (newValue != oldValue) {
                    inputView.setText(newValue)
                }
            }

            override fun afterTextChanged(editable: Editable?) {}
        })

        // Applies the initial Idle styling once the child views and loadingVisible are set.
        updateState()

        typedArray.recycle()
    }
}
