@file:JvmName("ModelMapperExtensions")

package app.squire.mapper

import android.content.Context
import com.privovik.common.data.service.Service
import com.privovik.resources.Text
import money.Money

/*
 * ModelMappers' text helpers as top-level extensions, the form the screens import them in; each hands the call to
 * the companion's member of the same shape.
 */

/** The amount as plain text in the currency format, or null without an amount. */
fun Money?.toPlainText(): Text? = ModelMappers.run { this@toPlainText.toPlainText() }

/** The service's name as text, an add-on's with a "+ " before it; null without a service. */
fun Service?.toServiceText(isAddon: Boolean): Text? = ModelMappers.run { this@toServiceText.toServiceText(isAddon) }

/** This text with the first occurrence of [substringToHighlight] in bold. */
fun Text.highlightSubstring(substringToHighlight: Text, context: Context): CharSequence =
    ModelMappers.run { this@highlightSubstring.highlightBold(substringToHighlight, context) }
