// Stand-in for decoro (ru.tinkoff.decoro.watchers.MaskFormatWatcher): keeps a TextView's text formatted by a mask while the user types.
package ru.tinkoff.decoro.watchers

import android.text.Editable
import android.text.Selection
import android.text.TextWatcher
import android.widget.TextView
import ru.tinkoff.decoro.MaskImpl

/**
 * Reformats all text per edit, cursor always to the end here; decoro keeps the cursor where input
 * went.
 */
class MaskFormatWatcher(val mask: MaskImpl) : TextWatcher {

    private var formatting = false

    fun installOn(textView: TextView) {
        textView.removeTextChangedListener(this)
        textView.addTextChangedListener(this)
        val formatted = mask.format(textView.text)
        if (formatted != textView.text.toString()) textView.text = formatted
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable) {
        if (formatting) return
        val formatted = mask.format(s)
        if (formatted == s.toString()) return
        formatting = true
        s.replace(0, s.length, formatted)
        Selection.setSelection(s, s.length)
        formatting = false
    }
}
