package com.privovik.squire.screens.booking_flow_v3.confirm.edit

import android.os.Looper
import androidx.lifecycle.SavedStateHandle
import androidx.room.Room
import app.callbacks2.CustomerCache
import backend.Backend
import com.github.terrakok.cicerone.Cicerone
import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Forward
import com.github.terrakok.cicerone.Navigator
import com.google.i18n.phonenumbers.PhoneNumberUtil
import com.privovik.alerts.AlertShower
import com.privovik.common.network.TestClient
import com.privovik.squire.data.features.common.Name
import com.privovik.squire.data.features.common.Photo
import com.privovik.squire.data.features.customers.Customer
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.features.customers.api.CustomersV3Api
import com.privovik.squire.data.network.di.providers.GsonProvider
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.data.storage.SquireDatabase
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.BribeVexAction
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.BribeVex.State.ProcessingState
import com.privovik.squire.screens.booking_flow_v3.confirm.edit.data.BribeVexArgs
import com.privovik.squire.screens.booking_flow_v3.confirm.main.adapter.ContactInformation.Message
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/**
 * J13: the contact edit of the v3 confirmation (BribeVex) saves an edited name through CustomersV3Api and sends a
 * changed e-mail to the code verification (the OTP flow, whose code and check J36's tests cover) instead of saving it.
 */
@RunWith(RobolectricTestRunner::class)
class ContactEditJobTest {
    private lateinit var backend: Backend
    private lateinit var db: SquireDatabase
    private lateinit var repository: CustomersRepository
    private lateinit var alex: Customer
    private val commands = mutableListOf<Command>()
    private val results = mutableListOf<BribeVex.CustomerEvent>()

    @Before
    fun setUp() {
        backend = Backend.startForApp()
        val app = TestClient()
        val id = app.signIn(backend, "alex@example.com")
        db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), SquireDatabase::class.java).allowMainThreadQueries().build()
        val cache = CustomerCache(GsonProvider().get(), app.prefs)
        cache.saveCustomer(com.privovik.entities.Customer().apply { this.id = id })
        repository = CustomersRepository(app.retrofitV3.create(CustomersV3Api::class.java), db.paymentCardDao, cache)
        alex = Customer(id, Name("Alex", "Morgan"), PhoneNumberUtil.getInstance().parse("+12125550199", "US"),
            "alex@example.com", true, true, listOf(Photo("https://img/alex.png", "https://img/alex-t.png")))
    }

    @After
    fun tearDown() {
        db.close()
        backend.stop()
        System.clearProperty(Backend.URL_PROPERTY)
    }

    @Test
    fun editedNameIsSavedAndAChangedEmailGoesToVerification() {
        val named = sheet()
        named.dispatch(BribeVexAction.ContactInformationChanged(Message.OnFirstNameChanged("Alexander")))
        named.dispatch(BribeVexAction.NoOp) // the sheet's save
        waitFor { results.isNotEmpty() && named.state.value?.processingState != ProcessingState.NameProcessing }
        assertTrue(backend.log().toString(), backend.log().any { saved(it) && it.endsWith("-> 200") })

        val mailed = sheet()
        mailed.dispatch(BribeVexAction.ContactInformationChanged(Message.OnEmailChanged("alex.new@example.com")))
        mailed.dispatch(BribeVexAction.NoOp)
        waitFor { commands.isNotEmpty() }
        assertEquals(ProcessingState.PhoneOrEmailProcessing, mailed.state.value?.processingState)
        assertTrue(commands.toString(), commands.single() is Forward)
        assertEquals(1, backend.log().count { saved(it) }) // the e-mail is not saved unverified
    }

    private fun saved(line: String) = line.startsWith("PATCH ") && line.contains("/customers/${alex.id}")

    private fun sheet(): BribeVexViewModel {
        val cicerone = Cicerone.create()
        cicerone.getNavigatorHolder().setNavigator(object : Navigator {
            override fun applyCommands(commands: Array<out Command>) { this@ContactEditJobTest.commands += commands }
        })
        val deps = BribeVex.Deps(BribeVexArgs(alex), cicerone.router,
            object : BribeVex.ResultListener { override fun onResult(event: BribeVex.CustomerEvent) { results += event } },
            repository, AlertShower.AlertEvent(), ErrorDelegate(), BookingConfirmationFlow.OtpResultFlow())
        return BribeVexViewModel(SavedStateHandle(), deps).also { it.state.observeForever { } }
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (!condition() && System.currentTimeMillis() < end)
    }
}
