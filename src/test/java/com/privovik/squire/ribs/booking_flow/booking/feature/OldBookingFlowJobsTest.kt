package com.privovik.squire.ribs.booking_flow.booking.feature

import android.os.Looper
import app.config.CachingConfigSource
import com.privovik.squire.android.app.SquireApp
import com.privovik.squire.data.network.apis.AppointmentsApi
import com.privovik.squire.data.network.apis.CustomerApi
import com.privovik.squire.data.network.requests.NewCardRequest
import com.privovik.squire.data.network.requests.NewAppointmentRequest
import com.privovik.squire.data.network.requests.NewCustomerRequest
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import start.RunningApp
import toothpick.Toothpick
import java.time.DayOfWeek
import java.time.YearMonth
import android.text.InputType
import android.widget.EditText
import android.widget.TextView
import android.view.View
import com.kizitonwose.calendarview.CalendarView
import com.privovik.SquireMOTW.R
import com.privovik.squireui.inputs.LabeledInput
import com.privovik.squireui.inputs.PhoneInput
import com.stripe.android.view.CardNumberEditText
import java.time.LocalDate
import java.time.ZoneId
import java.time.temporal.TemporalAdjusters
import java.util.Date
import com.google.gson.JsonParser
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The old (RIB) booking flow's jobs (flag 4 off) from home's "Book": the booking to its confirmation, and the jobs on its
 * way (barber details, times, waiting list, agreements and payment, reserving), and the rebook.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = SquireApp::class)
class OldBookingFlowJobsTest {

    /**
     * From home: "Book" on SoHo lists its barbers; a tap on Marco selects him, Continue moves on to his services; a
     * tap on a service and Continue to his times; a Wednesday's 11:00am and Continue to the payment information, whose
     * back returns to the times, where the Wednesday and its 11:30am picked again and Continue go on to it; there
     * a tapped tip percentage is validated and shown, and "Add promo code" opens the promo code sheet, whose code
     * takes its discount off the total; "Book with card" asks a signed-out customer for their details and card; a
     * card number that fails the check is refused there with the card error, and paying with a valid one books the
     * appointment with that tip and discount and shows its confirmation, with the card's brand icon and no gift card.
     */
    @Test
    fun bookingFromHomeGoesThroughTheFlowsScreens() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            toWednesdayAt11WithMarco(app)
            app.tap(app.shown().single { it.contentDescription == "Navigate up" }) // the payment information's back
            val wednesday = tapNextWednesday(app)
            continueAt(app, wednesday, "11:30am")
            app.tap("20%")
            assertTrue(app.texts().toString(), "$9.00" in app.texts() && "$58.99" in app.texts())
            app.tap("18%") // the tip row and the total: $45 + $8.10 tip + $4.99 tax and fee
            assertTrue(app.texts().toString(), "$8.10" in app.texts() && "$58.09" in app.texts())
            assertTrue(app.texts().toString(), listOf("Tip", "Taxes and fees", "Total").all { it in app.texts() })
            app.tap("Add promo code") // the shop's 10% code off the $45
            (app.shown().single { it.id == R.id.input } as EditText).setText("WELCOME10")
            app.shown().last { it.id == R.id.apply }.performClick()
            app.settle()
            assertTrue(app.texts().toString(), "WELCOME10" in app.texts() && "$53.59" in app.texts())

            app.tap("Book with card")
            typeGuestDetails(app)
            app.type("4242 4242 4242 4242", "4242424242424241")
            app.type("MM/YY", "12/30")
            app.type("CVC", "123")
            app.click("Pay $53.59")
            assertTrue(app.texts().toString(), "The card details are not valid." in app.texts() && "I agree" !in app.texts())
            assertTrue(app.texts().toString(), "Your details" in app.texts())
            payAsAGuest(app, pay = "Pay $53.59", card = "378282246310005") // an Amex

            assertTrue(app.texts().toString(), "Thanks for booking. See you soon!" in app.texts())
            assertTrue(app.texts().toString(), "Marco R." in app.texts() && "Gift card" !in app.texts())
            assertEquals(R.drawable.ic_payment_amex, app.iconBeside("\u2022\u2022\u2022\u2022 0005 "))
            assertEquals(1, app.backend.log().count { it.contains("POST /v1/appointment -> 200") })
            val at = wednesday.atTime(11, 30).atZone(ZoneId.of("America/New_York")).toInstant()
            assertTrue(app.backend.log().toString(), app.backend.log().any { it.contains("booked with barber-marco at $at") })
            assertEquals(810, bookedAppointment(app).tipAmount)
            assertEquals(450, bookedAppointment(app).promoTotal)
        }
    }

    /**
     * At a shop that offers any barber (SoHo, whose first barber is Marco): Jay Park, picked, his unlock closed with
     * its X (nothing of it stays shown), picked again and unlocked with his passcode, is booked; the payment
     * information's back returns to his times, not the shop's, and the Wednesday's 11:30am picked there is booked
     * with him, not the first free barber.
     */
    @Test
    fun thePickedBarberIsBookedAtAShopThatOffersAnyBarber() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            toWednesdayAt11(app, 0, "Jay Park", "Haircut · 45 min", "4321")
            app.tap(app.shown().single { it.contentDescription == "Navigate up" }) // the payment information's back
            val wednesday = tapNextWednesday(app)
            continueAt(app, wednesday, "11:30am")
            val times = app.backend.log().last { "schedule-time-range" in it } // the times listed after the back
            assertTrue(times, "/barber/barber-jay/" in times)
            app.tap("Book with card")
            payAsAGuest(app, agree = false) // Jay's customers can't cancel: no cancellation policy to agree to

            assertTrue(app.texts().toString(), "Jay P." in app.texts())
            val at = wednesday.atTime(11, 30).atZone(ZoneId.of("America/New_York")).toInstant()
            assertTrue(app.backend.log().toString(), app.backend.log().any { it.contains(" booked with barber-jay at $at") })
        }
    }

    /**
     * At a shop that offers any barber: SoHo lists "Any barber", and choosing it books a barber free at the
     * picked time who offers the service and needs no passcode (Marco, not locked Jay); a tip typed on the payment information (no apply or close button there) stays
     * through a promo code and is booked with no request beside the booking's (none of a visit's tip PATCH).
     */
    @Test
    fun anyBarberBooksAFreeBarberWithATypedTip() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            toWednesdayAt11(app, 0, "Any barber", "Haircut · 45 min")
            app.tap("Custom")
            val tip = app.shown().first { it.id == R.id.custom_tip_input } as EditText
            assertEquals(InputType.TYPE_CLASS_NUMBER, tip.inputType) // digits only, as the watcher reads whole dollars
            tip.setText("7")
            app.settle()
            assertTrue(app.texts().toString(), "$7.00" in app.texts() && app.shown().none { it.id == R.id.apply_button || it.id == R.id.close_button })
            app.tap("Add promo code")
            (app.shown().single { it.id == R.id.input } as EditText).setText("WELCOME10")
            app.tap(app.shown().last { it.id == R.id.apply })
            assertTrue(app.texts().toString(), "WELCOME10" in app.texts() && "$7.00" in app.texts())
            app.tap("Book with card")
            payAsAGuest(app, pay = "Pay $52.49")

            assertEquals(700, bookedAppointment(app).tipAmount)
            assertTrue(app.backend.log().toString(), app.backend.log().none { it.startsWith("PATCH ") })
        }
    }

    /**
     * From home: with the "BookNoPay" flag on, SoHo (a shop that allows reserving) offers "Reserve" on the payment
     * information; the contact form takes the guest's details and a card that is only held: the appointment is booked
     * with its payment authorized before the visit, not charged.
     */
    @Test
    fun reservingAtAShopThatAllowsItBooksWithTheCardHeld() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            SquireApp.scope.getInstance(CachingConfigSource::class.java).apply {
                overridesEnabled = true
                overrides["BookNoPay"] = true
            }
            toWednesdayAt11WithMarco(app)
            app.tap("Reserve")
            payAsAGuest(app)

            val code = app.backend.log().firstNotNullOf { Regex("appointment \\S+ \\((\\w+)\\) booked with barber-marco.*").matchEntire(it)?.groupValues?.get(1) }
            val booked = Toothpick.openScope("com.privovik.squire.android.main.MainActivity").getInstance(AppointmentsApi::class.java)
                .getFlagshipAppointmentByConfirmationCode(code).blockingGet().appointment!!
            assertEquals("authorized", booked.paymentStatus)
        }
    }

    /**
     * Signed in: "Book with card" confirms the customer's required information; the short form's payment row
     * ("Use another payment method") opens the card chooser, and its X closes it; opened again it lists both saved cards,
     * and a tap on the one that isn't the default chooses it and closes it (nothing of a closed chooser stays shown);
     * Pay, the cancellation policy agreed and the marketing consent answered (the answers are stored for the shop)
     * book the appointment, paid with the tapped card; no new card is stored.
     */
    @Test
    fun aSignedInCustomerPaysWithTheSavedCardTheyTap() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            val customer = app.signIn("alex@example.com")
            val api = Toothpick.openScope("com.privovik.squire.android.main.MainActivity").getInstance(CustomerApi::class.java)
            api.createPaymentCard(customer.id, NewCardRequest("4242424242424242", 12, 2030, "123", true)).blockingGet()
            api.createPaymentCard(customer.id, NewCardRequest("5555555555554444", 12, 2030, "123", false)).blockingGet()
            toWednesdayAt11WithMarco(app)
            app.tap("Book with card")
            app.tap("Continue") // the required information's (over the payment information), complete already
            app.waitFor("Use another payment method")
            app.tap("Use another payment method")
            closeOverlay(app, R.id.overlayCard)
            assertClosed(app, R.id.overlayCard, R.id.cardTitle, R.id.cardsList, R.id.addNewCard)
            app.tap("Use another payment method")
            app.waitFor("\u2022\u2022\u2022\u2022 4444")
            assertTrue(app.texts().toString(), "\u2022\u2022\u2022\u2022 4242" in app.texts())
            app.tap("\u2022\u2022\u2022\u2022 4444") // the saved card that isn't the default
            assertClosed(app, R.id.overlayCard, R.id.cardTitle, R.id.cardsList, R.id.addNewCard)
            app.tap("Pay $58.09") // with the shop's default 18% tip
            app.click("I agree")
            app.click(R.id.consent_continue)
            waitFor { "Thanks for booking. See you soon!" in app.texts() }

            assertTrue(app.texts().toString(), "Thanks for booking. See you soon!" in app.texts())
            assertEquals(2, api.getAllPaymentCards(customer.id).blockingGet().size)
            val booked = bookedAppointment(app)
            assertEquals("paid", booked.paymentStatus)
            assertEquals("4444", booked.payment!!.last4)
            waitFor { app.backend.log().any { it.startsWith("PUT /v1/customer/${customer.id}/shop/shop-soho/notifications-consent -> 204") } }
            assertTrue(app.backend.log().toString(), app.backend.log().any { it.startsWith("PUT /v1/customer/${customer.id}/shop/shop-soho/notifications-consent -> 204") })
        }
    }

    /**
     * Signed in without a saved card: the short form's Pay goes through the cancellation policy and the marketing
     * consent to the card chooser, whose "Add a new card" opens the card form; closed without a card (its minimize, Back,
     * a tap on the scrim) nothing of it stays shown or attached and "Add a new card" opens it again; the card added there
     * is chosen (nothing of the form or the chooser stays shown; the payment row shows its icon), and Pay books the
     * appointment, paid with it. Its buttons are tapped with a finger.
     */
    @Test
    fun aSignedInCustomerWithoutACardAddsOneAndPaysWithIt() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            val customer = app.signIn("alex@example.com")
            toWednesdayAt11WithMarco(app)
            app.tap("Book with card")
            app.click("Continue") // the required information, complete already
            assertTrue(app.texts().toString(), listOf("Name", "Phone", "Email").all { it in app.texts() })
            app.tap("Pay $58.09")
            app.click("I agree")
            app.click(R.id.consent_continue)
            app.waitFor("Add a new card")
            assertTrue(app.texts().toString(), "Select" in app.texts())
            // the form's root, which holds its card (R.id.card, an id other screens use too) and its scrim
            val form = { app.shown().single { it.id == R.id.card_make_defaul }.let { v -> generateSequence(v) { it.parent as? View } }.first { it.id == R.id.card }.parent as View }
            listOf({ app.tap(form().findViewById<View>(R.id.minimize)) }, { app.activity.onBackPressed() },
                { form().findViewById<View>(R.id.background).performClick() }).forEach { close ->
                app.tap("Add a new card")
                assertTrue(app.texts().toString(), "Add card" in app.texts())
                close()
                assertClosed(app, R.id.card, R.id.card_input, R.id.add_card)
                assertEquals(null, app.activity.findViewById<View>(R.id.card_make_defaul))
            }
            app.tap("Add a new card")
            app.shown().filterIsInstance<CardNumberEditText>().single().setText("5555555555554444")
            app.type("MM/YY", "12/30")
            app.type("CVC", "123")
            app.tap("Add card")
            assertClosed(app, R.id.card, R.id.card_input, R.id.card_make_defaul, R.id.add_card, R.id.cardsList, R.id.addNewCard)
            assertEquals(R.drawable.ic_payment_mastercard, shadowOf(app.view("Use another payment method").compoundDrawables[2]).createdFromResId)
            app.tap("Pay $58.09")
            waitFor { "Thanks for booking. See you soon!" in app.texts() }

            assertTrue(app.texts().toString(), "Thanks for booking. See you soon!" in app.texts())
            val api = Toothpick.openScope("com.privovik.squire.android.main.MainActivity").getInstance(CustomerApi::class.java)
            assertEquals(listOf("4444"), api.getAllPaymentCards(customer.id).blockingGet().map { it.last4 })
            val booked = bookedAppointment(app)
            assertEquals("paid", booked.paymentStatus)
            assertEquals("4444", booked.payment!!.last4)
        }
    }

    /**
     * Pay at the visit: with "BookNoPay" on, Williamsburg's Lena books without payment; the guest's "Reserve" on
     * the payment information opens the short contact form, whose one button is Reserve (no Continue, no Submit); it
     * opens the agreements (a tap beside them declines them, and nothing of them stays shown), and Reserve again goes
     * through them and the consent prompt (over a scrim that takes a finger on the form) to the booking, due at the
     * visit; the guest's answer "Send me offers by text message" is stored.
     */
    @Test
    fun reservingToPayAtTheVisitBooksWithoutPayment() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            SquireApp.scope.getInstance(CachingConfigSource::class.java).apply {
                overridesEnabled = true
                overrides["BookNoPay"] = true
            }
            toWednesdayAt11(app, 1, "Lena Novak", "Skin fade")
            app.tap("Reserve")
            typeGuestDetails(app)
            assertTrue(app.texts().toString(), "Continue" !in app.texts() && "Submit" !in app.texts()) // only its Reserve
            app.shown().filterIsInstance<TextView>().last { it.text == "Reserve" }.performClick() // the form's, over the payment information's
            app.settle()
            closeOverlay(app, R.id.overlayCard, R.id.background) // a tap beside the agreements declines them
            assertClosed(app, R.id.overlayCard, R.id.promptAgree, R.id.activePromptContainer)
            app.shown().filterIsInstance<TextView>().last { it.text == "Reserve" }.performClick()
            app.settle()
            app.click("I agree") // the minimum age
            app.click("I agree") // the cancellation policy
            assertThrows(AssertionError::class.java) { app.tap(app.view("Your details")) } // the form's, under the consent's scrim
            app.tap("Send me offers by text message")
            app.click(R.id.consent_continue)
            waitFor { "Thanks for booking. See you soon!" in app.texts() }

            assertTrue(app.texts().toString(), "Thanks for booking. See you soon!" in app.texts())
            val booked = bookedAppointment(app, "barber-lena")
            assertEquals("", booked.paymentStatus)
            waitFor { app.backend.log().any { it.startsWith("PUT /v1/customer/${booked.customerId}/shop/shop-brooklyn/notifications-consent -> 204") } }
            val read = OkHttpClient().newCall(Request.Builder().url(app.backend.url() + "shop/shop-brooklyn/notifications-consent")
                .post("""{"email": "ann@example.com"}""".toRequestBody("application/json".toMediaType())).build()).execute().body!!.string()
            assertTrue(read, JsonParser.parseString(read).asJsonObject.getAsJsonObject("promotional")["phone"].asBoolean)
        }
    }

    /** From home: the info button of Marco's cell on SoHo's barbers opens his details card. */
    @Test
    fun aBarbersInfoButtonOpensTheirDetails() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            app.click("Book")
            waitFor { "Marco Rossi" in app.texts() }
            assertTrue("Rossi" !in app.texts())

            app.tap(app.shown().first { it.id == R.id.lorviDorBarberInfo }) // the first barber's, Marco's
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1)) // the card shows after its scrim
            app.settle()

            assertTrue(app.texts().toString(), "Marco" in app.texts() && "Rossi" in app.texts())
        }
    }

    /**
     * Booking again and choosing a location, from the start: "Book again" on a cancelled appointment whose barber has since moved to another
     * shop; the services' Continue fails the flow's validation, so the flow starts over at the choose-location screen (the
     * map placeholder over the shops listed); picking SoHo there moves the flow on to SoHo's barbers.
     */
    @Test
    fun rebookWithABarberWhoLeftOpensTheChooseLocationMap() {
        RunningApp().use { app ->
            val scope = Toothpick.openScope("com.privovik.squire.android.main.MainActivity")
            val customerId = app.signIn("alex@example.com").id
            scope.getInstance(AppointmentsApi::class.java).createAppointmentAuthorized(NewAppointmentRequest(customerId, null,
                "barber-marco", listOf(mapOf("serviceId" to "svc-cut")), nextWednesdayAt11(), 0, null, null, "Android", null, false, false, true, false)).blockingGet()
            app.backend.moveBarber("barber-marco", "shop-midtown")
            app.click(R.id.menuAppointments)
            app.click("Haircut with Marco R.")
            app.click("Cancel appointment") // the details offer "Book again" once it is cancelled
            app.click("Yes, cancel it")
            app.click("Book again")
            app.activity.onBackPressed() // from the rebook's times back to its services
            app.settle()
            app.click("Beard trim · 30 min")
            app.click("Continue")

            assertTrue(app.backend.log().toString(), "POST /v1/appointment/validate -> 400" in app.backend.log())
            assertTrue(app.shown().any { it.id == R.id.googleMapView })
            app.view("Map")
            app.click("SoHo")
            app.waitFor("Jay Park")
            assertTrue(app.texts().toString(), "Jay Park" in app.texts())
        }
    }

    /**
     * From home: Marco's next Wednesday at SoHo (the stand-in's shop with a waiting list) is booked up by another
     * customer; the day shows no times but the waiting-list button, which moves on to the payment information of the
     * waiting list; its "Put me on the waiting list" takes the guest's details and card, and after the consent prompt
     * the stand-in puts the guest on that day's waiting list, and the confirmation says so.
     */
    @Test
    fun aFullDayOffersTheWaitingList() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            val wednesday = LocalDate.now(ZoneId.of("America/New_York")).with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY))
            val api = Toothpick.openScope("com.privovik.squire.android.main.MainActivity").getInstance(AppointmentsApi::class.java)
            for (hour in 9..17 step 2) api.createAppointment(NewAppointmentRequest(null, NewCustomerRequest("Bo", "Day", "2125550199", "bo@example.com"),
                "barber-marco", listOf("svc-cut", "svc-beard", "svc-hottowel", "svc-kids").map { mapOf("serviceId" to it) }, // 2 hours
                Date.from(wednesday.atTime(hour, 0).atZone(ZoneId.of("America/New_York")).toInstant()), 0, null, null, "Android", null, false, false, false, false)).blockingGet()
            toWednesday(app, 0, "Marco Rossi", "Haircut · 45 min")
            waitFor { "Put me on the waiting list" in app.texts() }

            assertTrue(app.texts().toString(), "No available times on ${wednesday.monthValue}/${wednesday.dayOfMonth}" in app.texts())
            app.tap("Put me on the waiting list") // the day's
            app.tap("Put me on the waiting list") // the payment information's
            typeGuestDetails(app)
            app.type("4242 4242 4242 4242", "4242424242424242")
            app.type("MM/YY", "12/30")
            app.type("CVC", "123")
            app.click("Pay $49.99")
            app.click(R.id.consent_continue)
            waitFor { "Added to the waiting list" in app.texts() && "You're booked!" !in app.texts() }

            assertTrue(app.texts().toString(), "Added to the waiting list" in app.texts() && "You're booked!" !in app.texts())
            assertTrue(app.backend.log().toString(), app.backend.log().any { it.startsWith("waiting-list entry") && it.contains("for shop-soho on $wednesday") })
            assertEquals(1, app.backend.log().count { it == "POST /v1/waiting-list -> 200" })
        }
    }

    /**
     * From home: the services' back (their toolbar's) returns to the barbers, whose Continue comes back to them;
     * the time step's calendar names the week days, and its back (its toolbar's) returns to the services
     * (under their "All" filter, above Continue), whose Continue comes back to the times;
     * Williamsburg is closed on Mondays; Lena's Monday shows no times but the next-time button, which shows the day of
     * her next available time (asked of the stand-in) with that time picked: Continue moves on.
     */
    @Test
    fun aClosedDayOffersTheNextAvailableTime() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            app.shown().filter { it.id == R.id.shop_book }[1].performClick()
            waitFor { "Lena Novak" in app.texts() }
            assertTrue(app.texts().toString(), "Any barber" !in app.texts()) // Williamsburg doesn't offer any barber
            app.tap("Lena Novak")
            app.tap("Continue")
            waitFor { "Skin fade" in app.texts() }
            app.tap(app.shown().single { it.contentDescription == "Navigate up" }) // the services' back: to the barbers
            assertTrue(app.texts().toString(), "Lena Novak" in app.texts() && "Skin fade" !in app.texts())
            app.tap("Continue")
            waitFor { "Skin fade" in app.texts() }
            app.tap("Skin fade")
            app.tap("Continue")
            assertTrue(app.texts().toString(), listOf("Sun", "Mon", "Tue", "Wed", "Thu", "Fri", "Sat").all { it in app.texts() })
            app.tap(app.shown().single { it.contentDescription == "Navigate up" }) // the time step's back: to the services
            assertTrue(app.texts().toString(), "Skin fade" in app.texts() && app.shown().none { it is CalendarView })
            val list = app.view("Skin fade").parent.parent as View // the services lie under the "All" filter and end above Continue
            fun top(v: View) = IntArray(2).also(v::getLocationInWindow)[1]
            assertTrue(top(app.view("All")) + app.view("All").height <= top(list) && top(list) + list.height <= top(app.view("Continue")))
            app.tap("Continue")
            val monday = LocalDate.now(ZoneId.of("America/New_York")).with(TemporalAdjusters.next(DayOfWeek.MONDAY))
            app.shown().filterIsInstance<CalendarView>().single().smoothScrollToMonth(YearMonth.from(monday))
            app.settle()
            val day = app.shown().filterIsInstance<TextView>().single { it.id == R.id.calendarDayText && it.text == "${monday.dayOfMonth}" }
            app.tap(generateSequence<View>(day) { it.parent as? View }.first { it.isClickable })
            waitFor { "Next available time" in app.texts() }

            assertTrue(app.texts().toString(), "No available times on ${monday.monthValue}/${monday.dayOfMonth}" in app.texts())
            assertTrue(app.backend.log().any { it.contains("shop/shop-brooklyn/barber/barber-lena/next-available-time/45/$monday") })
            app.tap("Next available time")
            waitFor { "No available times on ${monday.monthValue}/${monday.dayOfMonth}" !in app.texts() && "Suggested for you" in app.texts() }
            app.tap("Continue")
            waitFor { "Book with card" in app.texts() }
            assertTrue(app.texts().toString(), "Book with card" in app.texts())
        }
    }

    /**
     * From home to Marco's times at SoHo: a day whose times can't be loaded (the backend is gone) is not left loading
     * with nothing said: the flow says something went wrong.
     */
    @Test
    fun aDayWhoseTimesFailToLoadSaysSo() {
        RunningApp().use { app ->
            waitFor { "Squire SoHo" in app.texts() }
            app.shown().filter { it.id == R.id.shop_book }[0].performClick()
            waitFor { "Marco Rossi" in app.texts() }
            app.tap("Marco Rossi")
            app.tap("Continue")
            waitFor { "Haircut · 45 min" in app.texts() }
            app.click("Haircut · 45 min")
            app.click("Continue")
            app.settle()
            app.backend.stop()
            tapNextWednesday(app)
            waitFor { "Something went wrong. Please try again." in app.texts() }

            assertTrue(app.texts().toString(), "Something went wrong. Please try again." in app.texts())
        }
    }

    /**
     * The booking's first steps from home: SoHo's "Book", Marco Rossi, a haircut, next Wednesday's 11:00am, each with Continue,
     * on to the payment information; gives the Wednesday.
     */
    /**
     * The contact form: a guest's details and a card, then Pay, the cancellation policy's "I agree" and the marketing
     * consent's Continue, up to the thank-you; without [agree], no policy is asked.
     */
    private fun payAsAGuest(app: RunningApp, agree: Boolean = true, pay: String = "Pay $58.09", card: String = "4242424242424242") {
        typeGuestDetails(app)
        app.type("4242 4242 4242 4242", card)
        app.type("MM/YY", "12/30")
        app.type("CVC", "123")
        app.click(pay) // with the 18% tip unless another is chosen
        if (agree) app.click("I agree")
        app.click(R.id.consent_continue)
        waitFor { "Thanks for booking. See you soon!" in app.texts() }
    }

    /** The contact form's details of a guest. */
    private fun typeGuestDetails(app: RunningApp) {
        assertTrue(app.texts().toString(), "Your details" in app.texts())
        fun field(id: Int) = app.activity.findViewById<LabeledInput>(id).editText
        field(R.id.firstNameInput).setText("Ann")
        field(R.id.lastNameInput).setText("Lee")
        app.activity.findViewById<PhoneInput>(R.id.phoneInput).editText.setText("2125550123")
        field(R.id.emailInput).setText("ann@example.com")
    }

    /** The appointment the stand-in booked last with [barber], as the app reads it by its confirmation code. */
    private fun bookedAppointment(app: RunningApp, barber: String = "barber-marco"): com.privovik.entities.Appointment {
        val code = app.backend.log().last { it.contains(" booked with $barber") }.let { Regex("appointment \\S+ \\((\\w+)\\).*").matchEntire(it)!!.groupValues[1] }
        return Toothpick.openScope("com.privovik.squire.android.main.MainActivity").getInstance(AppointmentsApi::class.java)
            .getFlagshipAppointmentByConfirmationCode(code).blockingGet().appointment!!
    }

    private fun toWednesdayAt11WithMarco(app: RunningApp): LocalDate = toWednesdayAt11(app, 0, "Marco Rossi", "Haircut · 45 min")

    /** As [toWednesdayAt11WithMarco] at home's [shop]th shop with [barber] and [service]. */
    private fun toWednesdayAt11(app: RunningApp, shop: Int, barber: String, service: String, passcode: String? = null): LocalDate {
        val wednesday = toWednesday(app, shop, barber, service, passcode)
        continueAt(app, wednesday, "11:00am")
        return wednesday
    }

    /** On the time step with [day] tapped, a tap on its [time] and Continue, on to the payment information. */
    private fun continueAt(app: RunningApp, day: LocalDate, time: String) {
        // today's times may show the time too: wait for the day's own times (its "Suggested for you" date)
        waitFor { java.time.format.DateTimeFormatter.ofPattern("EEE, MMM. dd").format(day) in app.texts() && time in app.texts() }
        app.tap(time)
        app.tap("Continue")
        waitFor { "Book with card" in app.texts() }
    }

    /**
     * Home's [shop]th shop's "Book", [barber] (a locked one unlocked with [passcode]), [service], each with Continue, then
     * a tap on next Wednesday; gives it.
     */
    private fun toWednesday(app: RunningApp, shop: Int, barber: String, service: String, passcode: String? = null): LocalDate {
        app.shown().filter { it.id == R.id.shop_book }[shop].performClick()
        waitFor { barber in app.texts() }
        app.tap(barber)
        if (passcode != null) {
            closeOverlay(app, R.id.overlayCard) // the unlock's X, then the barber again
            assertClosed(app, R.id.overlayCard, R.id.codeInput, R.id.unlockButton)
            app.tap(barber)
            (app.shown().first { it.id == R.id.codeInput } as EditText).setText(passcode)
            app.click("Unlock")
        }
        app.tap("Continue")
        waitFor { service in app.texts() }
        assertTrue(app.backend.log().any { it.contains("/services -> 200") })

        app.click(service)
        app.click("Continue")
        return tapNextWednesday(app)
    }

    /** On the time step, a tap on next Wednesday; gives it. */
    private fun tapNextWednesday(app: RunningApp): LocalDate {
        val wednesday = LocalDate.now(ZoneId.of("America/New_York")).with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY))
        val calendar = app.shown().filterIsInstance<CalendarView>().single()
        calendar.smoothScrollToMonth(YearMonth.from(wednesday)) // a swipe to the Wednesday's month
        app.settle()
        val day = app.shown().filterIsInstance<TextView>().single { it.id == R.id.calendarDayText && it.text == "${wednesday.dayOfMonth}" }
        app.tap(generateSequence<View>(day) { it.parent as? View }.first { it.isClickable })
        return wednesday
    }

    private fun nextWednesdayAt11(): Date {
        val wednesday = LocalDate.now(ZoneId.of("America/New_York")).with(TemporalAdjusters.next(DayOfWeek.WEDNESDAY))
        return Date.from(wednesday.atTime(11, 0).atZone(ZoneId.of("America/New_York")).toInstant())
    }

    /** Taps [button] (its close, or the scrim behind) of the shown overlay card [card]. */
    private fun closeOverlay(app: RunningApp, card: Int, button: Int = R.id.close) {
        (app.shown().single { it.id == card }.parent as View).findViewById<View>(button).performClick()
        app.settle()
    }

    /** Asserts that no view with one of [ids] (a closed overlay's) is shown once the overlay has slid away. */
    private fun assertClosed(app: RunningApp, vararg ids: Int) {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1))
        app.settle()
        assertTrue(app.texts().toString(), app.shown().none { it.id in ids })
    }

    private fun waitFor(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 15_000
        while (!condition() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(50)
        }
    }
}
