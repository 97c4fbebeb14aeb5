package com.privovik.squireui.inputs

/** Receives the new text of an input. */
interface TextChangeListener {
  fun onTextChanged(value: String)
}
