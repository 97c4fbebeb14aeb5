package app.ui

import android.text.InputFilter
import android.text.Spanned

/**
 * Accepts an amount with at most [maxDecimals] digits after the decimal separator ('.' or ','),
 * and at most one separator; an edit that would break that is dropped.
 */
class DecimalDigitsFilter(private val maxDecimals: Int = 2) : InputFilter {

  override fun filter(
    source: CharSequence,
    start: Int,
    end: Int,
    dest: Spanned,
    dstart: Int,
    dend: Int
  ): CharSequence? {
    val result = StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString()
    val separators = result.count { it == '.' || it == ',' }
    if (separators > 1) return ""
    val separatorAt = result.indexOfFirst { it == '.' || it == ',' }
    if (separatorAt >= 0 && result.length - separatorAt - 1 > maxDecimals) return ""
    if (result.any { !it.isDigit() && it != '.' && it != ',' }) return ""
    return null
  }
}
