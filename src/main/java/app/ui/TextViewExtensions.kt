@file:JvmName("TextViewExtensions")

package app.ui

import android.widget.TextView
import com.privovik.resources.Text

/*
 * The Kotlin call form of the TextView helpers in [ViewBindings].
 */

/** Shows [value] (null as empty) unless the view already shows that text. */
fun TextView.setTextIfChanged(value: CharSequence?) = ViewBindings.setTextIfChanged(this, value)

/** Shows [text] resolved in the view's context; null clears the view. */
fun TextView.setTextResource(text: Text?) = ViewBindings.setTextResource(this, text)
