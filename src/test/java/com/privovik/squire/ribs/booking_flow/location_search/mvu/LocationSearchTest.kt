package com.privovik.squire.ribs.booking_flow.location_search.mvu

import android.os.Looper
import app.clock.SystemClock2
import backend.Backend
import com.github.terrakok.cicerone.Router
import com.privovik.common.network.TestClient
import com.privovik.squire.android.app.BrandInfoProvider
import com.privovik.squire.data.network.apis.LocationsApi
import com.privovik.squire.data.repositories.LocationsRepository
import com.privovik.squire.data.repositories.cache.locations.RealmLocationFilterCache
import com.privovik.squire.data.repositories.cache.locations.RealmRecentSearchesCache
import com.privovik.squire.ribs.booking_flow.location_search.RibMessage
import io.realm.Realm
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import searchlist.SearchListItem

/** J2: the location search screen's MVU loop (LocationSearchViewModel) with the app's repository, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LocationSearchTest {
    private val backend = Backend.startForApp()

    @After
    fun tearDown() {
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    /** Searching by city lists the brand's shop there; picking it tells the parent and puts it first among the recent searches. */
    @Test
    fun searchPickAndRecentSearches() {
        val app = TestClient()
        Realm.init(RuntimeEnvironment.getApplication())
        Realm.getDefaultInstance().use { it.executeTransaction(Realm::deleteAll) }
        val brand = BrandInfoProvider(RuntimeEnvironment.getApplication(), app.prefs,
            com.privovik.common.data.environment.EnvironmentProvider("production", app.prefs))
        val repository = LocationsRepository(app.retrofit.create(LocationsApi::class.java), brand,
            RealmRecentSearchesCache(SystemClock2()), RealmLocationFilterCache())
        val picked = mutableListOf<MvuLocationSearch.SearchMsg>()
        val listener = object : MvuLocationSearch.ParentListener {
            override fun onSearchMsg(msg: MvuLocationSearch.SearchMsg) { picked += msg }
        }
        val viewModel = LocationSearchViewModel(MvuLocationSearch.Deps(listener, repository, Router()))
        viewModel.render()
        until { viewModel.state.value?.loading == false }

        viewModel.dispatch(MvuLocationSearch.MvuMsg.RibMsg(RibMessage.Search("Brooklyn")))
        until { viewModel.state.value?.loading == false }
        val results = viewModel.state.value!!.results
        assertEquals(listOf("Squire Williamsburg, Brooklyn"), results.map { it.formattedResult })
        assertEquals("shop-brooklyn", results[0].mainShopId)

        viewModel.dispatch(MvuLocationSearch.MvuMsg.RibMsg(RibMessage.Selected(SearchListItem.Entry.Text(results[0]))))
        until { picked.any { it is MvuLocationSearch.SearchMsg.SelectedSearch } }
        val selected = picked.filterIsInstance<MvuLocationSearch.SearchMsg.SelectedSearch>().single().recentSearch
        assertEquals("shop-brooklyn", selected.shopId)

        viewModel.dispatch(MvuLocationSearch.MvuMsg.RibMsg(RibMessage.Search("")))
        until { viewModel.state.value?.let { !it.loading && it.recentSearches.isNotEmpty() } == true }
        assertEquals(listOf("shop-brooklyn"), viewModel.state.value!!.recentSearches.map { it.shopId })
        assertEquals(emptyList<Any>(), viewModel.state.value!!.results)
    }

    private fun until(timeoutMs: Long = 10_000, condition: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            if (System.currentTimeMillis() > end) throw AssertionError("timed out")
            Thread.sleep(20)
        }
    }
}
