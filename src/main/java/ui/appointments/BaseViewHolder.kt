package ui.appointments

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ui.recycler.ListItemViewHolder

/**
 * A list row's holder whose view is [layoutRes] inflated for [parent] (not attached to it); each
 * subclass shows its kind of [ListItem] in [bind].
 */
abstract class BaseViewHolder(
    context: Context,
    parent: ViewGroup,
    layoutRes: Int
) : RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layoutRes, parent, false)),
    ListItemViewHolder {

    abstract override fun bind(listItem: ListItem)
}
