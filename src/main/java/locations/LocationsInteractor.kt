package locations

import android.os.Bundle
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import app.feature.handlers.DispatchingConsumer
import app.mapping.locations.LocationsActionMapper
import app.locations.LocationsScreen
import app.locations.LocationsView
import app.permissions.PermissionsInput
import com.badoo.mvicore.android.lifecycle.createDestroy
import com.badoo.mvicore.android.lifecycle.startStop
import com.badoo.mvicore.binder.using
import com.badoo.ribs.core.Interactor
import com.badoo.ribs.core.builder.BuildParams
import com.jakewharton.rxrelay2.PublishRelay
import com.privovik.squire.ribs.home_screen.main.locations.LocationsRouter
import com.privovik.squire.ribs.home_screen.main.locations.feature.LocationsFeature
import io.reactivex.ObservableSource
import io.reactivex.functions.Consumer

/**
 * Ties the home shops feature to the main flow (results in, effects out), to the permission
 * request child and, while it is shown, to the view.
 */
class LocationsInteractor(
    buildParams: BuildParams<*>,
    private val input: ObservableSource<LocationsScreen.Result>,
    @JvmField val output: Consumer<LocationsScreen.Effect>,
    @JvmField val feature: LocationsFeature
) : Interactor<LocationsView>(buildParams, feature) {

    /** Set by the builder right after construction. */
    @JvmField
    var router: LocationsRouter? = null

    /** What the permission request child is told (request or check again). */
    @JvmField
    val permissionInputs: PublishRelay<PermissionsInput> = PublishRelay.create()

    override fun onAttach(ribLifecycle: Lifecycle, savedInstanceState: Bundle?) {
        ribLifecycle.createDestroy {
            // A denied location permission asks for it; cleared shops are reported.
            @Suppress("UNCHECKED_CAST")
            bind(feature.news to (DispatchingConsumer(this@LocationsInteractor, 15) as Consumer<LocationsFeature.News>))
            bind(feature.news to output using { news: LocationsFeature.News ->
                when (news) {
                    is LocationsFeature.News.LocationsLoaded -> LocationsScreen.Effect.Dismiss
                    is LocationsFeature.News.ErrorOccurred -> LocationsScreen.Effect.Failed(news.throwable)
                    is LocationsFeature.News.ShopsCleared -> LocationsScreen.Effect.Reset
                    is LocationsFeature.News.LocationPermissionDenied -> null
                }
            })
            bind(input to feature using { result: LocationsScreen.Result ->
                when (result) {
                    is LocationsScreen.Result.Done -> LocationsFeature.Wish.RefreshNearbyLocations
                    // The view shows the shop (below).
                    is LocationsScreen.Result.ShowShop -> null
                }
            })
        }
    }

    /** The shown view: its shop info is no configuration of the router, so Back closes it here, before the router. */
    private var view: LocationsView? = null

    override fun handleBackPress(): Boolean = view?.hideShop() == true

    override fun onViewCreated(view: LocationsView, viewLifecycle: Lifecycle) {
        this.view = view
        viewLifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY && this@LocationsInteractor.view === view) this@LocationsInteractor.view = null
        })
        viewLifecycle.startStop {
            bind(feature to view using { state: LocationsFeature.State ->
                LocationsView.ViewModel(state.locations.orEmpty(), state.processing, state.stateMessage)
            })
            bind(view to output)
            // The parent's ShowShop (a shop's row tapped) brings the shop into view with its info.
            bind(input to Consumer<LocationsScreen.Result> { if (it is LocationsScreen.Result.ShowShop) view.showShop(it.shop, it.position) })
            // "Nearby": the feature checks the location permission, then loads the shops near the device.
            bind(view.actions to feature using { action: LocationsActions.Action -> LocationsActionMapper.INSTANCE.invoke(action) as LocationsFeature.Wish? })
        }
    }
}
