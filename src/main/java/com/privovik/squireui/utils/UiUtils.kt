/*
 * Small helpers for text views and color state lists: building a ColorStateList from state and
 * color pairs, and swapping link spans for ones drawn without an underline.
 */
package com.privovik.squireui.utils

import android.content.res.ColorStateList
import android.text.SpannableString
import android.text.TextPaint
import android.text.Spanned
import android.text.util.Linkify
import android.text.style.URLSpan
import android.widget.TextView

object UiUtils {

  fun toColorStateList(vararg colors: Pair<IntArray, Int>): ColorStateList {
    // unzip keeps the order of the pairs, and a ColorStateList uses the first state set that
    // matches, so a pair with an empty state array, which matches any state, belongs last.
    val (states, colors) = colors.map { it.first to it.second }.unzip()
    return ColorStateList(states.toTypedArray(), colors.toIntArray())
  }

  fun removeUnderlines(p_Tv: TextView) {
    // Works on a copy of the text and sets it back at the end; each URLSpan is replaced by one
    // with the same URL and range.
    val s = SpannableString(p_Tv.text)
    val spans = s.getSpans(0, s.length, URLSpan::class.java)
    for (span in spans) {
      val start = s.getSpanStart(span)
      val end = s.getSpanEnd(span)
      s.removeSpan(span)
      s.setSpan(URLSpanNoUnderline(span.url), start, end, 0)
    }
    p_Tv.text = s
  }

  /**
   * Makes the web addresses and e-mail addresses in [textView]'s text clickable links. Text that
   * already carries links (a string resource with anchors) keeps them.
   */
  @JvmStatic
  fun linkify(textView: TextView) {
    val text = textView.text
    if (text is Spanned && text.getSpans(0, text.length, URLSpan::class.java).isNotEmpty()) return
    Linkify.addLinks(textView, Linkify.WEB_URLS or Linkify.EMAIL_ADDRESSES)
  }

  class URLSpanNoUnderline(url: String?) : URLSpan(url) {
    override fun updateDrawState(ds: TextPaint) {
      // The base drawing applies the link color and the underline first; clearing the underline
      // afterwards keeps only the color.
      super.updateDrawState(ds)
      ds.isUnderlineText = false
    }
  }
}
