/*
 * Provides a vertical input layout with a title, a subclass-supplied input view, a loader and an
 * error line; subclasses supply the focusable view and read and write the value of type T. Styled
 * attributes give the hint, title, colours, background and which AppearanceListener draws the
 * highlight. The state property drives the visuals: gaining focus moves DefaultState to
 * FocusedState, setError moves to Error or back, and each change reaches the listener.
 * setInputValue drops values equal to the current one or arriving within 300 ms of the last
 * markInputTime.
 */
package app.ui.input

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.LinearLayout
import app.ui.highlight.AnimatedDividerHighlight
import app.ui.highlight.AnimatedForegroundHighlight
import com.privovik.SquireMOTW.R
import app.viewbinding.InputLayoutBinding
import com.privovik.squireui.indicators.ProcessingIndicator

abstract class InputLayout<T>(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.squireInput
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Starting at 0 means the first setInputValue is never skipped by the 300 ms check.
     */
    private var lastInputTime: Long = 0

    /**
     * Equal values are ignored, and Error is a data class, so setting the same message twice does
     * nothing. FocusedState goes through resetInputState, which subclasses may override.
     */
    var state: InputState = InputState.DefaultState
        set(value) {
            if (value == field) return
            field = value
            when (value) {
                is InputState.Error -> with(binding) {
                    appearanceContainer.isSelected = true
                    error.text = value.message
                    listener.showError(errorColor)
                }
                is InputState.FocusedState -> resetInputState()
                else -> with(binding) {
                    error.text = null
                    appearanceContainer.isSelected = false
                    listener.resetInputState()
                }
            }
        }

    /**
     * Inflated with this as parent, so the binding's views become this layout's children.
     */
    private val binding = InputLayoutBinding.inflate(LayoutInflater.from(context), this)

    /**
     * The JVM getter is renamed so that Java keeps the name getInputContainer for the explicit
     * method below. textHintColor uses the same pairing.
     */
    @get:JvmName("inputContainerView")
    val inputContainer: FrameLayout = binding.container

    fun getInputContainer(): FrameLayout = inputContainer

    val loader: ProcessingIndicator = binding.loader

    private val hint: String?
    @get:JvmName("hintTextColor")
    val textHintColor: Int

    fun getTextHintColor(): Int = textHintColor
    val errorColor: Int
    val focusedColor: Int

    private var listener: AppearanceListener

    /**
     * False when the subclass has no focusable view.
     */
    open val isFocusedInput: Boolean
        get() = getFocusableView()?.hasFocus() ?: false

    init {
        orientation = VERTICAL
        // The indices follow the order of R.styleable.InputLayout. Every read, getDrawable
        // included, must come before recycle.
        val attributes = context.obtainStyledAttributes(attrs, R.styleable.InputLayout, defStyleAttr, 0)
        hint = attributes.getString(1)
        errorColor = attributes.getColor(2, Color.RED)
        focusedColor = attributes.getColor(3, Color.BLACK)
        textHintColor = attributes.getColor(0, Color.BLACK)
        // The default 0 picks the divider highlight, and any other value picks the foreground
        // highlight.
        listener = when (attributes.getInt(4, 0)) {
            0 -> AnimatedDividerHighlight(binding.appearanceContainer)
            else -> AnimatedForegroundHighlight(binding.appearanceContainer)
        }

        binding.title.apply {
            text = attributes.getString(6)
            setTextColor(textHintColor)
        }

        binding.error.setTextColor(errorColor)
        // Clips the background and highlight to the container's outline.
        binding.appearanceContainer.clipToOutline = true
        setInputBackground(attributes.getDrawable(5))
        attributes.recycle()
    }

    abstract fun setHint(text: String?)

    abstract fun getFocusableView(): View?

    /** The view that takes focus and the keyboard: the subclass's field, else this layout. */
    @get:JvmName("focusableViewOrLayout")
    val focusableView: View
        get() = getFocusableView() ?: this

    open fun setInputValueInternal(value: T?) {}

    abstract fun getInputValue() : T?

    open fun resetInputState() {
        with(binding) {
            appearanceContainer.isSelected = true
            error.text = null
            listener.showFocused(focusedColor)
        }
    }

    open fun focusInput() {
        getFocusableView()?.requestFocus()
    }

    /** Called when the user taps the input; focuses it. */
    open fun onInputClick() {
        focusInput()
    }

    /** Called when the input gains focus. */
    open fun onInputFocus() {
        // Only DefaultState moves to FocusedState. An Error stays until setError changes it.
        if (state is InputState.DefaultState) state = InputState.FocusedState
    }

    open fun clearInputFocus() {
        getFocusableView()?.clearFocus()
    }

    open fun hasInputFocus(): Boolean = isFocusedInput

    open fun requestInputFocus() {
        focusInput()
    }

    /**
     * Subclasses call this when the user changed the value; it marks the input time, so a value
     * pushed back from the screen state right after typing doesn't overwrite what is being typed.
     */
    fun notifyValueChanged() {
        markInputTime()
    }

    fun onValueChanged() = notifyValueChanged()

    fun markInputTime() {
        lastInputTime = System.currentTimeMillis()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // Android calls onFinishInflate only for XML inflation, so layouts built in code never get
        // the hint, the listener reset or the focus listener from here.
        setHint(hint)
        listener.resetInputState()
        // Replaces any focus listener already on the view. Losing focus never returns the state to
        // DefaultState.
        getFocusableView()?.onFocusChangeListener = StateFocusListener()
    }

    private inner class StateFocusListener : View.OnFocusChangeListener {
        override fun onFocusChange(v: View?, hasFocus: Boolean) {
            if (hasFocus && state is InputState.DefaultState) {
                state = InputState.FocusedState
            }
        }
    }

    open fun setError(message: String?) {
        // A null message clears an error to FocusedState or DefaultState, depending on whether the
        // view has focus.
        state = message?.let { InputState.Error(it) }
                ?: if (isFocusedInput) InputState.FocusedState else InputState.DefaultState
    }

    fun setInputBackground(background: Drawable?) {
        binding.appearanceContainer.background = background
    }

    fun setInputValue(value: T) {
        if (getInputValue() == value) return

        // skip values pushed back shortly after the user typed
        if (System.currentTimeMillis() - lastInputTime < 300) return

        setInputValueInternal(value)
    }

    fun setTitle(title: String?) {
        binding.title.text = title
    }

    sealed class InputState {
        object FocusedState : InputState()
        data class Error(val message: String) : InputState()
        object DefaultState : InputState()
    }

    interface AppearanceListener {
        fun showError(errorColor: Int)
        fun resetInputState()
        fun focusInput()
        fun showFocused(focusedColor: Int)
    }
}
