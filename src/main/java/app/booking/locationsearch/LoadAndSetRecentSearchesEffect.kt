/*
 * Watches the recent-searches cache and feeds what it emits into the location-search loop as
 * messages. The cache is observed on the io scheduler and its output is delivered on the Android
 * main thread. Each emitted value becomes a RecentSearches message, while an error becomes a
 * single Error message, after which the stream completes. The Rx stream is then bridged to a Flow
 * and each item is wrapped as a RibMsg.
 */
package app.booking.locationsearch

import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch.Deps
import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch.MvuMsg
import com.privovik.squire.ribs.booking_flow.location_search.mvu.MvuLocationSearch.MvuMsg.RibMsg
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow
import app.mappers.ErrorHandlingMapper
import app.mappers.ResponseMapper
import app.state.Builder
import app.state.ReducerProvider
import com.privovik.squire.ribs.booking_flow.location_search.RibMessage

object LoadAndSetRecentSearchesEffect : ReducerProvider<Deps, MvuMsg> {

    /**
     * map<RibMessage> widens the element type, so onErrorReturn can put an Error into the same
     * stream as RecentSearches.
     */
    private val effect = Builder().withDispatcher<Deps, MvuMsg> { deps ->
        deps.locationsRepository.recentSearchesCache.observeSearches().toObservable()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .map<RibMessage> { RibMessage.RecentSearches(it) }
            .onErrorReturn { RibMessage.Error(it) }
            .asFlow()
            .map { MvuMsg.RibMsg(it) }
    }

    override fun getReducer() = effect.getReducer()
}
