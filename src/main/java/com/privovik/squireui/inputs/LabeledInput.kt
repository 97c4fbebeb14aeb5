/*
 * A vertical layout that pairs an edit text with a label, an error line, an accept button and a
 * Material input layout, all inflated from one layout resource and set up from XML attributes.
 * Input type and IME options pass straight through to the edit text, but the input type is also
 * remembered so that setInputEnabled(true) can put it back after disabling. Text listeners are
 * wrapped in a TextChangeAdapter and a TextChangeWatcher, and setTextNoListener raises
 * ignoreTextChanges around its own text change. Child view state is saved and restored as one
 * ChildrenStates entry under this view's id.
 */
package com.privovik.squireui.inputs

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.text.InputType
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.view.children
import com.privovik.SquireMOTW.R
import com.google.android.material.textfield.TextInputLayout
import com.google.android.material.textview.MaterialTextView
import app.ui.DimenUtils
import kotlin.math.min

/** A view that displays an input with a label.
 *
 * Configurable from xml attributes.
 */
class LabeledInput @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Set true only while setTextNoListener replaces the text, then reset to false.
     */
    internal var ignoreTextChanges = false

    /** whether the error view keeps its space while no error message is set.
     */
    var alwaysDisplayError = false

    // input type applied again when the input gets enabled
    private var enabledInputType = InputType.TYPE_CLASS_TEXT

    /**
     * This inflate must run before the property initializers below, because Kotlin runs
     * initializers and init blocks in declaration order and the findViewById lookups would find no
     * views otherwise.
     */
    init {
        inflate(context, R.layout.component_labeled_input, this)
    }

    val editText: AppCompatEditText = findViewById(R.id.input)
    val label: MaterialTextView = findViewById(com.privovik.entities.R.id.label)
    val error: MaterialTextView = findViewById(R.id.error)
    val acceptButton: AppCompatImageView = findViewById(R.id.acceptInput)
    val inputLayout: TextInputLayout = findViewById(R.id.textInputLayout)

    init {
        if (alwaysDisplayError) {
            error.visibility = View.INVISIBLE
        }

        orientation = VERTICAL

        // A missing string attribute falls back to an empty string, and the default IME options
        // and input type come from the second arguments; recycle in finally releases the typed
        // array even if a read throws.
        context.theme.obtainStyledAttributes(attrs, R.styleable.LabeledInput, defStyleAttr, 0).run {
            try {
                label.text = getString(4) ?: ""
                editText.hint = getString(1) ?: ""
                editText.imeOptions = getInt(3, EditorInfo.IME_NULL)
                // Goes through the inputType setter, so an XML input type is also the one
                // setInputEnabled(true) restores.
                inputType = getInt(2, InputType.TYPE_CLASS_TEXT)
                inputLayout.startIconDrawable = getDrawable(5)
            } finally {
                recycle()
            }
        }
    }

    /**
     * Only setInputEnabled keeps this in step with the edit text; assigning the field directly
     * changes nothing on screen.
     */
    @JvmField var inputEnabled = true

    var inputType: Int
        get() = editText.inputType
        set(value) {
            // Remembered because setInputEnabled(false) overwrites the edit text's type with
            // TYPE_NULL.
            enabledInputType = value
            editText.inputType = value
        }

    var imeOptions: Int
        get() = editText.imeOptions
        set(value) {
            editText.imeOptions = value
        }

    /** displays or hides the accept button.
     */
    var showAcceptButton: Boolean
        get() = acceptButton.visibility == View.VISIBLE
        set(value) {
            acceptButton.visibility = if (value) VISIBLE else GONE
            // The right padding makes room for the 56dp button when shown; when hidden it copies
            // the left padding, e.g. left 16px gives right 16px.
            editText.setPadding(
                editText.paddingLeft,
                editText.paddingTop,
                if (value) DimenUtils.dpToPx(56, resources) else editText.paddingLeft,
                editText.paddingBottom
            )
        }

    /** the text of the edit text component */
    var text: String
        get() = editText.text.toString()
        set(value) {
            // setText notifies every added text watcher; use setTextNoListener to raise
            // ignoreTextChanges around the change.
            editText.setText(value)
        }

    /** adds a listener when the edit text is changed */
    fun addOnTextChangedListener(listener: (String) -> Unit) {
        // Each call adds another watcher, so listeners pile up; no method here removes them.
        editText.addTextChangedListener(TextChangeWatcher(this, TextChangeAdapter(listener)))
    }

    /** sets the error message, or null to reset the error ui */
    fun setError(error: String?) {
        // Null restores the normal background and hides the message, keeping its space only when
        // alwaysDisplayError is set.
        if (error == null) {
            editText.setBackgroundResource(R.drawable.background_input_rounded)
            this.error.visibility = if (alwaysDisplayError) View.INVISIBLE else View.GONE
        } else {
            editText.setBackgroundResource(R.drawable.background_input_rounded_error)
            // An empty message still turns the background to the error look but leaves the message
            // view's visibility as it was.
            if (error.isNotEmpty()) {
                this.error.visibility = View.VISIBLE
            }
        }
        this.error.text = error
    }

    /**
     * Puts the cursor one past its old position, clamped to the new length: cursor 3 with new text
     * "abcde" gives 4, and null text gives 0.
     */
    fun setTextNoListener(value: String?) {
        ignoreTextChanges = true
        val selection = editText.selectionStart
        text = value ?: ""
        editText.setSelection(min(selection + 1, value?.length ?: 0))
        ignoreTextChanges = false
    }

    /**
     * Children are saved into a private array stored under this view's id, so several instances
     * whose inner views share ids from the same layout do not overwrite each other in the
     * window-wide container; a view without an id saves nothing.
     */
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        if (id == View.NO_ID) {
            return
        }

        // Save states for any and all children
        val childrenStates = SparseArray<Parcelable>()
        children.forEach { it.saveHierarchyState(childrenStates) }

        // Update the global state map with the children state of this container
        container.put(id, ChildrenStates(childrenStates))
    }

    /**
     * Nothing is restored when this view has no id or the entry under it is missing or of another
     * type.
     */
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        if (id == View.NO_ID) {
            return
        }

        // Properly unwrap our state
        val state = container[id] as? ChildrenStates ?: return

        // Restore all children states
        children.forEach { it.restoreHierarchyState(state.childrenStates) }
    }

    class ChildrenStates(val childrenStates: SparseArray<Parcelable>) : Parcelable {

        override fun describeContents(): Int = 0

        /**
         * Written as the count followed by key and value pairs; createFromParcel reads them back
         * in the same order.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            with(out) {
                val size = childrenStates.size()
                writeInt(size)
                for (i in 0 until size) {
                    writeInt(childrenStates.keyAt(i))
                    writeParcelable(childrenStates.valueAt(i), flags)
                }
            }
        }

        companion object {

            @JvmField
            val CREATOR: Parcelable.Creator<ChildrenStates> = ChildrenStatesCreator()

            private class ChildrenStatesCreator : Parcelable.Creator<ChildrenStates> {

                override fun createFromParcel(parcel: Parcel): ChildrenStates {
                    var count = parcel.readInt()
                    return ChildrenStates(
                        SparseArray<Parcelable>(count).apply {
                            while (count != 0) {
                                // Child states are read with this class's class loader.
                                put(parcel.readInt(), parcel.readParcelable<Parcelable>(ChildrenStates::class.java.classLoader))
                                count--
                            }
                        })
                }

                override fun newArray(size: Int): Array<ChildrenStates?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Disabling sets TYPE_NULL so no keyboard opens, and makes both the edit text and this
     * container neither clickable nor focusable; enabling restores the last input type set through
     * the inputType property or from XML.
     */
    fun setInputEnabled(value: Boolean) {
        inputEnabled = value
        editText.isEnabled = value
        if (value) {
            editText.inputType = enabledInputType
            editText.isClickable = true
            editText.isFocusable = true
            editText.isFocusableInTouchMode = true
            isClickable = true
            isFocusable = true
            isFocusableInTouchMode = true
        } else {
            editText.inputType = InputType.TYPE_NULL
            editText.isClickable = false
            editText.isFocusable = false
            editText.isFocusableInTouchMode = false
            isClickable = false
            isFocusable = false
            isFocusableInTouchMode = false
        }
    }

    /**
     * True shows the password visibility toggle as the end icon; false removes any end icon.
     */
    fun setPasswordField(value: Boolean) {
        inputLayout.endIconMode =
            if (value) TextInputLayout.END_ICON_PASSWORD_TOGGLE else TextInputLayout.END_ICON_NONE
    }
}
