package chooselocation

import android.view.ViewGroup
import app.shop.list.LocationItem
import com.badoo.ribs.core.Node
import com.badoo.ribs.core.view.RibView
import com.privovik.entities.Shop
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.ribs.booking_flow.choose_location.feature.ChooseLocationFeature
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import locations.LocationUiModel

/**
 * The choose-location screen of the RIB booking flow: shops on a list and a map, a search field
 * and the customer's location. The view renders [ViewState] and sends the feature's wishes.
 */
interface ChooseLocationContract :
    RibView,
    ObservableSource<ChooseLocationFeature.Wish>,
    Consumer<ChooseLocationContract.ViewState> {

    val rootView: ViewGroup

    /** Receives the feature's news that the view acts on itself (maps, permissions, search). */
    val newsConsumer: Consumer<ChooseLocationFeature.News>

    /** [newsConsumer], as the Java binders ask for it. */
    fun newsConsumer(): Consumer<ChooseLocationFeature.News> = newsConsumer

    fun render(um: ViewState)

    /** Where a child's view goes; null while there is no place for it yet. */
    fun getChildContainer(child: Node<*>): ViewGroup?

    fun cleanup()

    override val androidView: ViewGroup
        get() = rootView

    override fun getParentViewForChild(child: Node<*>): ViewGroup? = getChildContainer(child)

    override fun accept(um: ViewState) = render(um)

    data class ViewState(
        val suggestions: List<LocationItem>,
        val shops: List<LocationUiModel>,
        val selectedShop: Shop?,
        val isEmpty: Boolean,
        val isLoading: Boolean,
        val isProcessing: Boolean,
        /** The "my location" action is on: shops near the customer are shown. */
        val isActionChecked: Boolean,
        val isSearchVisible: Boolean,
        val searchState: SearchState,
        val searchThisAreaState: SearchThisAreaState,
        val searchSource: SearchSource,
        val permission: PermissionState,
    )

    sealed class SearchState {
        object Inactive : SearchState()
        object Idle : SearchState()
        object Active : SearchState()
        /** The search is expanded over the list (the list screen hides its search row). */
        object Hidden : SearchState()
        data class Query(val text: String) : SearchState()
    }

    sealed class SearchThisAreaState {
        object Hidden : SearchThisAreaState()
        data class Shown(val loading: Boolean) : SearchThisAreaState()
    }

    /** Where the shown shops come from. */
    sealed class SearchSource {
        object None : SearchSource()
        object CurrentLocation : SearchSource()
        data class Recent(@JvmField val text: String) : SearchSource()
    }

    sealed class PermissionState {
        object Granted : PermissionState()
        data class Denied(@JvmField val canAskAgain: Boolean) : PermissionState()
    }

    /** How the map camera moves to a shop. */
    enum class AnimationType { None, LetThemExplore }

    /** Gives the result the screen starts from; its argument is ignored. */
    interface ResultAction : (Void?) -> ChooseLocationResult

    sealed class Input {
        object ClearSelection : Input()
    }

    sealed class Output {
        data class LocationSelected(@JvmField val shop: Shop) : Output()
        data class LocationsFiltered(@JvmField val filter: LocationFilter?, @JvmField val shops: List<Shop>) : Output()
        object Close : Output()
    }
}
