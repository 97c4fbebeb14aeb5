package com.privovik.squireui.inputs

import android.text.Editable
import android.text.TextWatcher

/**
 * Passes user edits of a [LabeledInput] on to [listener]; text set through setTextNoListener
 * (while ignoreTextChanges is on) is not reported.
 */
class TextChangeWatcher(
  private val input: LabeledInput,
  private val listener: TextChangeListener
) : TextWatcher {

  override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

  override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

  override fun afterTextChanged(s: Editable?) {
    if (!input.ignoreTextChanges) listener.onTextChanged(s?.toString().orEmpty())
  }
}
