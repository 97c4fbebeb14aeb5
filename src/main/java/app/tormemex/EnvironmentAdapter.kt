/*
 * RecyclerView adapter over a list that callers fill in place. Each row binds a name and check
 * mark, and a tap reports that row's name to the callback.
 */
package app.tormemex

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R

/** The list of backend environments; the selected one shows its check mark, a tap selects one. */
class EnvironmentAdapter(private val callback: EnvironmentSelectionCallback) :
    RecyclerView.Adapter<EnvironmentViewHolder>() {

    /**
     * Changes here are not observed, so callers must notify the adapter after editing the list.
     */
    @JvmField
    val items: MutableList<TormeMexView.EnvItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): EnvironmentViewHolder =
        EnvironmentViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_environment, parent, false),
            callback
        )

    override fun onBindViewHolder(holder: EnvironmentViewHolder, position: Int) {
        val item = items[position]
        holder.nameView.text = item.name
        // INVISIBLE rather than GONE keeps the mark's space, so unselected rows keep the same
        // layout.
        holder.selectorView.visibility = if (item.selected) android.view.View.VISIBLE else android.view.View.INVISIBLE
        // Rebound on every bind, so a recycled holder reports the item it now shows.
        holder.itemView.setOnClickListener { holder.clickListener.onEnvironmentSelected(item.name) }
    }

    override fun getItemCount(): Int = items.size
}
