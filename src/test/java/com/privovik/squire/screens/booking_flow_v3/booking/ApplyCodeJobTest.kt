package com.privovik.squire.screens.booking_flow_v3.booking

import android.os.Looper
import app.error.text.ApiResult
import com.privovik.alerts.AlertShower
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.privovik.SquireMOTW.R
import com.privovik.squireui.inputs.LabeledInput
import app.mapper.AppMappers
import com.github.terrakok.cicerone.Router
import com.privovik.common.data.service.ServiceRepository
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.appointments.AppointmentsRepository
import com.privovik.squire.data.features.appointments.PromoCodeValidationException
import com.privovik.squire.data.features.barbers.BarbersRepository
import com.privovik.squire.data.features.cart.CartRepository
import com.privovik.squire.data.features.consent.ConsentV3Repository
import com.privovik.squire.data.features.customers.CurrentCustomerV3Repository
import com.privovik.squire.data.network.apis.LocationsApi
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingFlowArgs
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingInfo
import com.privovik.squire.screens.booking_flow_v3.booking.data.BookingOrderSelection
import com.privovik.squire.screens.booking_flow_v3.booking.data.SelectedBarberInfo
import com.privovik.squire.screens.booking_flow_v3.cart.DraleRo
import com.privovik.squire.screens.booking_flow_v3.cart.promo.BookingPromoCode
import com.privovik.squire.screens.booking_flow_v3.confirm.BookingConfirmationFlow
import com.privovik.squire.screens.booking_flow_v3.confirm.processing.BookingProcessing
import com.privovik.squire.screens.booking_flow_v3.thank_you.BookingThankYou
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration
import start.RunningApp
import toothpick.Toothpick
import ui.booking.BookingStepFlow
import ui.booking.OverlayStateFlow

/**
 * J12 (v3 flow): the cart's code goes through the booking flow's ApplyCode effect: it is validated first, a gift card
 * then pays part of the cart, and an unknown code is refused with the validation's message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class ApplyCodeJobTest {

    @Test
    fun giftCardPaysPartOfTheCartAndAnUnknownCodeIsRefused() {
        RunningApp().use { app ->
            val scope = Toothpick.openScope("com.privovik.squire.android.main.MainActivity")
            runBlocking {
                val shop = with(AppMappers) { scope.getInstance(LocationsApi::class.java).getShop("shop-soho").blockingGet().toDomainShop() }
                val barber = (scope.getInstance(BarbersRepository::class.java).getBarber("barber-marco") as ApiResult.Success).value
                val services = (scope.getInstance(ServiceRepository::class.java)
                    .fetchBarberServices("barber-marco", "shop-soho", shop.currency) as ApiResult.Success).value
                val carts = scope.getInstance(CartRepository::class.java)
                val deps = BookingFlow.Deps(
                    BookingFlowArgs.LocationSelected(shop), Router(), Router(), BookingFlow.BookingState(),
                    BookingStepFlow(), OverlayStateFlow(), DraleRo.ActionFlow(), BookingPromoCode.MessageChannel(),
                    BookingProcessing.Inputs(), BookingThankYou.Inputs(), BookingConfirmationFlow.SignalChannel(),
                    scope.getInstance(AppointmentsRepository::class.java), scope.getInstance(CurrentCustomerV3Repository::class.java),
                    carts, scope.getInstance(ConsentV3Repository::class.java), scope.getInstance(AuthorizationFeature::class.java),
                    AlertShower.Inputs(), scope.getInstance(ErrorDelegate::class.java), BookingFlow.BookingEffects { },
                )
                val order = BookingOrderSelection(shop = shop, finalBarberInfo = SelectedBarberInfo.WithBarber(barber),
                    services = services.filter { it.id == "svc-cut" })
                val cart = (carts.getCartInfo(BookingInfo(order)) as ApiResult.Success).value
                val booking = BookingInfo(order.copy(cartId = cart.cartId))
                suspend fun apply(code: String) = BookingFlow.Effects.ApplyCode(code, booking).body().invoke(this, deps).toList()

                val gift = apply("GIFT-2500")
                val priced = (gift.filterIsInstance<BookingFlow.Action.CartInfoResult>().single().result as ApiResult.Success).value
                assertTrue(priced.priceInformation.giftCardAmount!!.cents > 0)
                assertEquals(BookingFlow.Action.PromoCodeResult.Applied, gift.last())

                val refused = apply("NOPE99")
                val failed = refused.filterIsInstance<BookingFlow.Action.PromoCodeResult.Failed>().single()
                assertTrue(failed.error is PromoCodeValidationException)
                assertTrue(app.backend.log().count { it.startsWith("POST /v1/promo-codes/validate") } == 2)
            }
        }
    }

    /**
     * J12 from the start: in the fragment flow's cart a guest's unknown code is refused with the backend's message (an
     * error alert in the alert banner over the screen), and a gift card code typed next shows in the cart with the
     * amount it pays.
     */
    @Test
    fun theCartShowsARefusedCodesMessageAndAnAppliedGiftCard() = RunningApp().use { app ->
        app.useTheFragmentFlow()
        app.pickATimeWithMarco()
        // The messages of the alert banner's rows as they are shown. A row goes when its 3 s countdown ends, and under
        // Robolectric that countdown runs out within one settle (each posted frame moves the clock on), so the row is
        // read as it comes into view (a row can be attached more than once) rather than looked for afterwards.
        val banner = mutableSetOf<String>()
        app.activity.findViewById<View>(R.id.alertsContainer).findViewById<RecyclerView>(R.id.list)
            .addOnChildAttachStateChangeListener(object : RecyclerView.OnChildAttachStateChangeListener {
                override fun onChildViewAttachedToWindow(view: View) {
                    if (view.isShown) banner += view.findViewById<TextView>(R.id.message).text.toString()
                }
                override fun onChildViewDetachedFromWindow(view: View) {}
            })
        app.click("Add promo code")
        apply(app, "NOPE99")
        val end = System.currentTimeMillis() + 10_000
        while (banner.isEmpty() && System.currentTimeMillis() < end) app.settle()
        assertEquals(setOf("Promo code NOPE99 is not valid"), banner)
        apply(app, "GIFT-2500")
        app.waitFor("Gift card GIFT-2500 ($25)")
        app.view("-$25")
        assertEquals(2, app.backend.log().count { it == "POST /v1/promo-codes/validate -> 200" })
    }

    /** Types [code] into the promo code sheet and applies it. */
    private fun apply(app: RunningApp, code: String) {
        app.shown().filterIsInstance<LabeledInput>().last().editText.setText(code)
        app.settle()
        app.shown().last { it.id == R.id.primaryButton }.performClick()
        app.settle()
        // An alert and a closing sheet move only as the clock moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        app.settle()
    }
}
