package app.inputitems

import app.list.BaseListItem
import booking.spacing.Decorable
import com.privovik.resources.Image
import com.privovik.resources.Text

/**
 * Base of an input row of a list: its title and hint, an error shown under it, an optional
 * background, whether it takes input and whether it holds the focus, and the extra data (if any)
 * that the row's input carries.
 */
abstract class CardInputState : BaseListItem(), Decorable {
    abstract val title: Text
    abstract val error: Text?
    abstract val background: Image?
    abstract val isEnabled: Boolean
    abstract val isFocused: Boolean
    abstract val hint: Text

    abstract fun getOptionalData(): Any?
}
