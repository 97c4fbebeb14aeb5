package app.ui.input

import android.text.Editable
import android.text.TextWatcher
import com.privovik.squireui.inputs.PhoneInput
import com.privovik.squireui.inputs.TextChangeListener

/**
 * Passes user edits of a [PhoneInput]'s number on to [listener]; text set while the input ignores text changes
 * (setTextNoListener, a country being applied) is not reported.
 */
class PhoneTextWatcher(
  private val input: PhoneInput,
  private val listener: TextChangeListener
) : TextWatcher {

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

  override fun afterTextChanged(s: Editable?) {
    if (!input.ignoreTextChanges) listener.onTextChanged(s?.toString().orEmpty())
  }
}
