/*
 * Runs a location search for one query and reports the outcome to the location-search loop. The
 * search runs on the io scheduler and is observed on the main thread. Results become a Results
 * message, and an error becomes one Error message that ends the stream. After the Rx-to-Flow
 * bridge, each message is wrapped as a RibMsg.
 */
package app.booking.locationsearch

import app.callbacks2.MappingFunction
import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch.Deps
import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch.MvuMsg
import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch.MvuMsg.RibMsg
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import app.mappers.ResultMapper
import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.ribs.booking_flow.location_search.RibMessage

data class SearchEffect(
    val query: String
) : ReducerProvider<Deps, MvuMsg> {

    /**
     * The effect is built once per instance from query, and as a body property it takes no part in
     * the data class's equals, hashCode or copy, so two effects with the same query are equal.
     */
    private val effect = Builder().withDispatcher<Deps, MvuMsg> { deps ->
        deps.locationsRepository.searchLocations(query)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<RibMessage> { RibMessage.Results(it) }
            .onErrorReturn { RibMessage.Error(it) }
            .asFlow()
            .map { MvuMsg.RibMsg(it) }
    }

    override fun getReducer() = effect.getReducer()

    override fun toString(): String = "Search(query=$query)"
}
