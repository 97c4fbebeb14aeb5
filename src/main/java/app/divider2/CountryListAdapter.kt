/*
 * Shows a searchable list of countries, each row giving name, dialing code and flag, and reports a
 * tapped country to the listener passed in. The first non-empty list given to submitList is kept
 * as the full set. CountryFilter searches that set by name and sends its matches back through
 * submitList, so the shown rows shrink while the full set stays whole.
 */
package app.divider2

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.squireui.widgets.SelectCountryWidget
import java.util.Locale

class CountryListAdapter(
    private val selectedListener: SelectCountryWidget.CountrySelectedListener
) : ListAdapter<CountryItem, RecyclerView.ViewHolder>(diffCallback), Filterable {

    /**
     * The full country set that every filter pass searches; once filled, it is not replaced.
     */
    private var allCountries: List<CountryItem> = emptyList()
    private var displayedCountries: List<CountryItem> = emptyList()

    override fun submitList(list: MutableList<CountryItem>?) {
        // Filter results also arrive here, so the full set is captured only while it is still
        // empty; otherwise a narrowed result would become the new search base.
        if (allCountries.isNullOrEmpty()) {
            // Builds a new item from each entry's four fields, so the stored set holds its own
            // objects rather than the caller's.
            allCountries = list?.map { CountryItem(it.flagResId, it.phoneCode, it.countryName, it.countryIsoCode) } ?: emptyList()
        }
        displayedCountries = list ?: emptyList()
        super.submitList(list)
    }

    override fun getFilter(): Filter {
        return CountryFilter()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val countryHolder = holder as CountryViewHolder
        val item = getItem(position)
        // The click handler captures the item bound now, so a reused holder reports the country it
        // was last bound to.
        countryHolder.itemView.setOnClickListener { countryHolder.selectedListener.onCountrySelected(item) }
        countryHolder.textView.text = "${item.countryName} (+${item.phoneCode})"
        countryHolder.textView.setTextColor(countryHolder.textColor)
        val flag = ContextCompat.getDrawable(countryHolder.itemView.context, item.flagResId)!!
        countryHolder.textView.setCompoundDrawablesWithIntrinsicBounds(flag, null, null, null)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(parent.context).inflate(R.layout.item_simple_text, parent, false)
        return CountryViewHolder(view, selectedListener)
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0) 0 else 1
    }

    inner class CountryFilter : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val results = FilterResults()
            // A case-insensitive substring match on the name in the default locale; a null or
            // empty constraint matches every country and restores the full list.
            val filteredCollection = allCountries.filter {country->
                country.countryName.lowercase(Locale.getDefault()).contains((constraint ?: "").toString().lowercase(Locale.getDefault()))
            }
            results.apply {
                values = filteredCollection
                count = filteredCollection.size
            }

            return results
        }

        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            // Matches go back through submitList, which diffs them against the shown rows and
            // leaves allCountries as it is.
            submitList(results?.values as MutableList<CountryItem>?)
        }

    }



    companion object {
        private val diffCallback: DiffUtil.ItemCallback<CountryItem> =
            object : DiffUtil.ItemCallback<CountryItem>() {
                override fun areItemsTheSame(
                    oldItem: CountryItem,
                    newItem: CountryItem
                ): Boolean {
                    // Identity and contents both use equality, so any difference under equals
                    // makes two items count as different ones.
                    return oldItem == newItem
                }

                override fun areContentsTheSame(
                    oldItem: CountryItem,
                    newItem: CountryItem
                ): Boolean {
                    return oldItem == newItem
                }
            }
    }
}
