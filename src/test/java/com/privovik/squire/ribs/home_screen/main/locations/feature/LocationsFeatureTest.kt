package com.privovik.squire.ribs.home_screen.main.locations.feature

import app.clock.SystemClock2
import com.privovik.squire.data.location.GeoLocationProviderImpl
import backend.Backend
import com.badoo.ribs.android.PermissionRequester
import com.badoo.ribs.core.Identifiable
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.LocationsApi
import com.privovik.squire.data.repositories.LocationsRepository
import app.search.LocationFilterStore
import com.privovik.squire.data.repositories.cache.locations.LocationFilter
import com.privovik.squire.data.repositories.cache.locations.RealmRecentSearchesCache
import io.reactivex.Observable
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import io.reactivex.schedulers.TestScheduler
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.concurrent.TimeUnit

/** The home screen's shops, through LocationsFeature and LocationsRepository against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocationsFeatureTest {
    private lateinit var backend: Backend
    private lateinit var repository: LocationsRepository
    /**
     * Stands in for the computation scheduler; nothing scheduled on it runs until advanceTimeBy
     * moves it.
     */
    private val clock = TestScheduler()
    /**
     * Read on each checkPermissions call: true puts every asked permission in the result's first
     * list, false in its second.
     */
    private var granted = false

    private val permissions = object : PermissionRequester {
        override fun checkPermissions(client: Identifiable, permissions: Array<String>) =
            if (granted) PermissionRequester.CheckPermissionsResult(permissions.toList(), emptyList(), emptyList())
            else PermissionRequester.CheckPermissionsResult(emptyList(), permissions.toList(), emptyList())
        // Requests go nowhere and events never emit, so no permission answer ever reaches the
        // feature from here.
        override fun requestPermissions(client: Identifiable, requestCode: Int, permissions: Array<String>) = Unit
        override fun events(client: Identifiable) = Observable.never<PermissionRequester.RequestPermissionsEvent>()
    }
    // The app's Realm-backed filter store is not in the build yet; this one keeps the last filter in memory.
    private val filters = object : LocationFilterStore {
        // Starts null, so observeFilter gives a default LocationFilter until saveFilter has been
        // called.
        var saved: LocationFilter? = null
        override fun saveFilter(filter: LocationFilter) { saved = filter }
        override fun observeFilter() = io.reactivex.Single.just(saved ?: LocationFilter())
    }
    // The app's device location (GeoLocationProviderImpl through the fused-location stand-in, fed by Robolectric's
    // LocationManager shadow).
    private val here by lazy { GeoLocationProviderImpl(RuntimeEnvironment.getApplication()) }

    @Before
    fun setUp() {
        // The handlers must be set before the feature is built, or its subscriptions take the real
        // schedulers.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        RxJavaPlugins.setComputationSchedulerHandler { clock }
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        backend = Backend.startForApp()
        val app = TestClient()
        Realm.init(RuntimeEnvironment.getApplication())
        // Empties the default Realm so data cached by earlier tests can't show up.
        Realm.getDefaultInstance().use { it.executeTransaction(Realm::deleteAll) }
        val brand = BrandInfoProvider(RuntimeEnvironment.getApplication(), app.prefs,
            com.privovik.common.data.environment.EnvironmentProvider("production", app.prefs))
        repository = LocationsRepository(app.retrofit.create(LocationsApi::class.java), brand,
            RealmRecentSearchesCache(SystemClock2()), filters)
    }

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
        // Drops the scheduler handlers so other tests run on real schedulers.
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /** On start the feature loads the app brand's enabled shops (after its 2 s delay). */
    @Test
    fun startListsTheBrandsShops() {
        val feature = LocationsFeature(repository, permissions, here)
        // Two seconds lets the start delay elapse; with io trampolined, the load finishes within
        // this call.
        clock.advanceTimeBy(2, TimeUnit.SECONDS)

        // The names are compared as a list, so the shops must come in exactly this order.
        assertEquals(listOf("Squire SoHo", "Squire Williamsburg", "Squire Midtown", "Squire Harlem", "Squire FiDi"), feature.state.locations?.map { it.name })
        assertFalse(feature.state.processing)
    }
}
