/*
 * Describes a card input row's state. It defaults to enabled, unfocused, no error, no background
 * and a card hint string resource.
 */
package app.inputitems

import com.privovik.SquireMOTW.R
import com.privovik.resources.Image
import com.privovik.resources.Text
import booking.spacing.BookingDecoration

data class CardInputListItem(
    override val id: String,
    override var decorations: List<BookingDecoration> = emptyList(),
    override val title: Text,
    override val error: Text? = null,
    override val background: Image? = null,
    override val isEnabled: Boolean = true,
    override val isFocused: Boolean = false,
    override val hint: Text = Text.ResText(R.string.squire_card_hint)
) : CardInputState() {

    /**
     * Returns null, so this row adds no data beyond its state fields.
     */
    override fun getOptionalData(): Any? {
        return null
    }
}
