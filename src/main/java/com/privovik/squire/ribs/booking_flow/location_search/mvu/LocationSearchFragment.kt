/*
 * Hosts the location search screen on the shared MVU fragment base. A scoped view model runs the
 * update loop, and render maps each state into a ui model and pushes it to the view component.
 * Messages the view component emits are wrapped as RibMsg and dispatched back into the loop, with
 * the subscription tied to compositeDisposable.
 */
package com.privovik.squire.ribs.booking_flow.location_search.mvu

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.privovik.squire.ribs.booking_flow.location_search.mappers.StateToUiModel
import io.reactivex.Observable
import io.reactivex.ObservableSource
import javax.inject.Inject
import com.privovik.squire.ribs.booking_flow.location_search.LocationSearchEvents
import com.privovik.squire.ribs.booking_flow.location_search.LocationSearchRelay
import com.privovik.squire.ribs.booking_flow.location_search.LocationSearchUiModel
import com.privovik.squire.ribs.booking_flow.location_search.RibMessage
import com.privovik.common.presentation.mvu.MvuFragment
import app.rx.disposeWith
import app.collapsing.TransitionAnimations
import app.ui.flow.ScopedViewModelFactory

class LocationSearchFragment : MvuFragment<MvuLocationSearch.State, MvuLocationSearch.MvuMsg, MvuLocationSearch.Deps>() {

    companion object {}

    private val config = TransitionAnimations.Fade

    override fun provideViewModel() = viewModel.value

    override fun transitionAnimations(): TransitionAnimations = config

    /**
     * An unsynchronized lazy is enough while it is only touched from the main thread; the factory
     * builds the view model from this fragment's scope.
     */
    @JvmField internal val viewModel: Lazy<LocationSearchViewModel> = lazy(LazyThreadSafetyMode.NONE) {
        ViewModelProvider(this, ScopedViewModelFactory(scope(), this))
            .get(LocationSearchViewModel::class.java)
    }

    override fun viewFactory() = LocationSearchEvents.Default()

    @Inject
    lateinit var stateToUiModel: StateToUiModel

    /**
     * Returns a function rather than dispatching, so Init is sent only when that function is
     * invoked.
     */
    override fun initAction() = {
        dispatch(MvuLocationSearch.MvuMsg.RibMsg(RibMessage.Init))
    }

    override fun setUp() {}

    /**
     * Safe cast: if there is no view component, or it is not a relay, the state is silently not
     * drawn.
     */
    override fun render(state: MvuLocationSearch.State) {
        (viewComponent as LocationSearchRelay?)?.accept(
            stateToUiModel(
                LocationSearchUiModel(
                    error = state.errorThrowable,
                    loading = state.loading,
                    searchRequest = state.searchRequest,
                    recentSearches = state.recentSearches,
                    results = state.results,
                )
            )
        )
    }

    /**
     * Requires the view component to exist once super has run; the !! throws otherwise.
     */
    override fun onViewCreated(view: View, state: Bundle?) {
        super.onViewCreated(view, state)

        // The view component emits the rib messages produced by the UI
        Observable.wrap(viewComponent!! as ObservableSource<RibMessage>)
            .subscribe { dispatch(MvuLocationSearch.MvuMsg.RibMsg(it)) }
            .disposeWith(compositeDisposable)
    }
}
