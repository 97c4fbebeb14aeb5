package app.locations

import androidx.core.view.ViewCompat
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.badoo.ribs.core.view.RibView
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.SquireMOTW.R
import com.privovik.entities.Shop
import io.reactivex.ObservableSource
import io.reactivex.Observer
import io.reactivex.functions.Consumer
import locations.LocationsActions

/**
 * The home screen's shops: each with its name and address and a book button. A tap on a shop
 * selects it, the button books at it; "Nearby" orders them by the device's distance. A selected shop's
 * info (its directions, website and reviews) shows under the list until Back closes it.
 */
class LocationsView(
    override val androidView: ViewGroup
) : RibView, ObservableSource<LocationsScreen.Effect>, Consumer<LocationsView.ViewModel> {

    class ViewModel(val shops: List<Shop>, val processing: Boolean, val message: String)

    private val effects = PublishRelay.create<LocationsScreen.Effect>()
    /** What the view asks of the shops feature ("Nearby" asks for the shops near the device). */
    val actions = PublishRelay.create<LocationsActions.Action>()
    private val message: TextView = ViewCompat.requireViewById(androidView, R.id.locations_message)
    private val progress: ProgressBar = ViewCompat.requireViewById(androidView, R.id.locations_progress)
    private val adapter = ShopsAdapter()
    private val list: RecyclerView = ViewCompat.requireViewById(androidView, R.id.locations_list)
    private val info: View = ViewCompat.requireViewById(androidView, R.id.locations_shop_info)
    private val infoName: TextView = ViewCompat.requireViewById(androidView, R.id.shop_info_name)

    init {
        list.layoutManager = LinearLayoutManager(androidView.context)
        list.adapter = adapter
        ViewCompat.requireViewById<Button>(androidView, R.id.locations_nearby)
            .setOnClickListener { actions.accept(LocationsActions.Action.RequestLocation) }
    }

    override fun accept(viewModel: ViewModel) {
        adapter.shops = viewModel.shops
        adapter.notifyDataSetChanged()
        message.text = viewModel.message
        message.visibility = if (viewModel.shops.isEmpty() && !viewModel.processing) View.VISIBLE else View.GONE
        progress.visibility = if (viewModel.processing) View.VISIBLE else View.GONE
    }

    /** Brings [shop], at [position], into view and shows its info with its actions. */
    fun showShop(shop: Shop, position: Int) {
        list.scrollToPosition(position)
        infoName.text = shop.name
        info.visibility = View.VISIBLE
        ViewCompat.requireViewById<View>(androidView, R.id.shop_info_map).setOnClickListener {
            shop.location?.let { effects.accept(LocationsScreen.Effect.OpenMap(it)) }
        }
        ViewCompat.requireViewById<View>(androidView, R.id.shop_info_website).setOnClickListener { effects.accept(LocationsScreen.Effect.OpenShop(shop)) }
        ViewCompat.requireViewById<View>(androidView, R.id.shop_info_reviews).setOnClickListener { effects.accept(LocationsScreen.Effect.ShowReviews(shop)) }
    }

    /** Closes the shop's info (Back); false when none shows. */
    fun hideShop(): Boolean = (info.visibility == View.VISIBLE).also { info.visibility = View.GONE }

    override fun subscribe(observer: Observer<in LocationsScreen.Effect>) {
        effects.subscribe(observer)
    }

    private inner class ShopsAdapter : RecyclerView.Adapter<ShopHolder>() {
        var shops: List<Shop> = emptyList()

        override fun getItemCount(): Int = shops.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShopHolder =
            ShopHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_home_shop, parent, false))

        override fun onBindViewHolder(holder: ShopHolder, position: Int) {
            val shop = shops[position]
            holder.name.text = shop.name
            holder.address.text = shop.address?.formatted.orEmpty()
            holder.itemView.setOnClickListener { effects.accept(LocationsScreen.Effect.ShopSelected(shop, position)) }
            holder.book.setOnClickListener { effects.accept(LocationsScreen.Effect.SelectShop(shop)) }
        }
    }

    private class ShopHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = ViewCompat.requireViewById(view, R.id.shop_name)
        val address: TextView = ViewCompat.requireViewById(view, R.id.shop_address)
        val book: Button = ViewCompat.requireViewById(view, R.id.shop_book)
    }

    /** Inflates the shops into their parent. */
    class ViewFactory {
        fun create(parent: ViewGroup): LocationsView =
            LocationsView(LayoutInflater.from(parent.context).inflate(R.layout.rib_locations, parent, false) as ViewGroup)
    }
}
