package app.listitem

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.list.BaseListItem
import app.list.ListItem2
import booking.spacing.BookingDecoration
import booking.spacing.Decorable
import com.hannesdorfmann.adapterdelegates4.dsl.AdapterDelegateViewBindingViewHolder
import com.privovik.resources.Text

/*
 * An action row of a booking sheet: one tappable line of text that runs the sheet's action.
 */

/** The row: its id, its text and its spacing. */
data class ActionRowItem(
    override val id: String,
    val title: Text,
    override var decorations: List<BookingDecoration> = emptyList(),
) : BaseListItem(), Decorable

/** The row's view binding: the text view is the whole row. */
class ActionRowBinding(private val text: TextView) : ViewBinding {
    override fun getRoot(): TextView = text
}

/** Creates the row's text view, as wide as the list. */
object ActionRowBindingFactory : (LayoutInflater, ViewGroup) -> ActionRowBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup): ActionRowBinding =
        ActionRowBinding(TextView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(
                RecyclerView.LayoutParams.MATCH_PARENT,
                RecyclerView.LayoutParams.WRAP_CONTENT
            )
            isClickable = true
        })
}

/** The action row draws the list's ActionRowItems. */
class ActionRowItemMatcher : (ListItem2, List<ListItem2>, Int) -> Boolean {
    override fun invoke(item: ListItem2, items: List<ListItem2>, position: Int): Boolean = item is ActionRowItem
}

/** Sets up a created action row: a tap runs onClick, each bind shows the item's text. */
class ActionRowBinder(
    private val onClick: () -> Unit,
) : (AdapterDelegateViewBindingViewHolder<ActionRowItem, ActionRowBinding>) -> Unit {
    override fun invoke(holder: AdapterDelegateViewBindingViewHolder<ActionRowItem, ActionRowBinding>) {
        holder.binding.root.setOnClickListener { onClick() }
        holder.bind { holder.binding.root.text = holder.item.title.resolve(holder.context) }
    }
}

/** The action row's inflater comes from the list's context. */
object ActionRowViewHolderCreator : (ViewGroup) -> LayoutInflater {
    override fun invoke(parent: ViewGroup): LayoutInflater = LayoutInflater.from(parent.context)
}
