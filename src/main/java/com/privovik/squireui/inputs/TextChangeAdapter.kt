/*
 * Adapts a plain String lambda to the TextChangeListener interface.
 */
package com.privovik.squireui.inputs


internal class TextChangeAdapter(private val listener: (String) -> Unit) : TextChangeListener {

    override fun onTextChanged(value: String) {
        listener(value)
    }
}
