package app.locations

import com.badoo.ribs.core.Rib
import com.privovik.entities.Location
import com.privovik.entities.Shop
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer
import toothpick.Scope

/**
 * The home screen's shops: the shops near the customer (or those of the brand), in a list with a
 * map. The parent hands it [Result]s and takes its [Effect]s.
 */
interface LocationsScreen : Rib {

    interface Presenter {
        fun getScope(): Scope
        fun results(): ObservableSource<Result>
        fun effects(): Consumer<Effect>
    }

    sealed class Result {
        /** The parent is done with whatever it showed over the shops. */
        object Done : Result()
        /** Brings [shop], at [position] in the list, into view. */
        data class ShowShop(val shop: Shop, val position: Int) : Result()
    }

    sealed class Effect {
        /** Loading the shops started. */
        object Loading : Effect()
        object Reset : Effect()
        object Dismiss : Effect()
        /** A shop's details were loaded (null when none was found). */
        data class ShopLoaded(val shop: Shop?) : Effect()
        /** The customer picked [shop], at [position] in the list, on the map or in the list. */
        data class ShopSelected(val shop: Shop, val position: Int) : Effect()
        /** The customer asked to book at [shop]. */
        data class SelectShop(val shop: Shop) : Effect()
        /** The shop info's website. */
        data class OpenShop(val shop: Shop) : Effect()
        /** The shop info's directions: [location] on a map. */
        data class OpenMap(val location: Location) : Effect()
        /** The shop info's reviews. */
        data class ShowReviews(val shop: Shop) : Effect()
        /** The shops failed to load. */
        data class Failed(val throwable: Throwable) : Effect()
    }
}
