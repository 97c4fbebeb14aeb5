package app.error.text

import app.badge.Badge
import com.privovik.resources.Text

/** What an appointment row shows beside its price: a plain tip text or a badge. */
sealed class TipLabel {
    class Plain(@JvmField val text: Text.ColoredText) : TipLabel()
    class Styled(@JvmField val style: Badge.BadgeStyle) : TipLabel()
}
