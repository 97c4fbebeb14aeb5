/*
 * Assembles the card entry screen's Deps from a Toothpick scope: its args, router, customers
 * repository, alert channel, error delegate, listener and the Stripe client. Each value is looked
 * up in the scope given to createInstance. Because every annotation flag answers false, each
 * injection gets a freshly built Deps.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import android.os.Parcelable
import app.error.text.ApiResult
import app.error.text.ListEmission
import app.navigation.Back as CardCreatedExit
import app.navigation.Back as CardEntryAborted
import app.navigation.Back as StripeTokenExit
import app.navigation.NavigationEffect
import app.payment.CreatePaymentCard
import app.payment.CreateStripeToken
import app.payment.NotifyParentEffect
import app.state.ReducerProvider
import app.state.Upd
import app.state.newState
import app.state.newStateWithEffect
import com.github.terrakok.cicerone.Router
import com.privovik.SquireMOTW.R
import com.privovik.alerts.AlertShower
import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.data.payment.cards.StripeCardInfo
import com.privovik.common.logging.ErrorReporter
import com.privovik.common.utils.AssertionException
import com.privovik.resources.Text
import com.privovik.squire.data.features.customers.CustomersRepository
import com.privovik.squire.data.network.error.ErrorDelegate
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.data.CardEntryArgs
import com.stripe.android.Stripe
import com.stripe.android.model.CardParams
import javax.inject.Inject
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler
import toothpick.Factory
import toothpick.Scope

/**
 * Toothpick's factory for the card entry screen's Deps (found by name: CardEntry$Deps__Factory). Builds a new Deps on every call
 * from the scope it is given; nothing is cached, scoped or released.
 */
class `CardEntry$Deps__Factory` : Factory<CardEntry.Deps> {

    /**
     * All seven types, including Stripe, have to be bound in this scope or a parent before the
     * card entry screen asks for its Deps.
     */
    override fun createInstance(scope: Scope): CardEntry.Deps {
        // Instances are fetched in the order of the Deps constructor parameters.
        val targetScope = getTargetScope(scope)
        // The values are passed by position, so their order has to follow the CardEntry.Deps
        // constructor. A new constructor parameter needs a lookup at the same place here.
        return CardEntry.Deps(
            targetScope.getInstance(CardEntryArgs::class.java),
            targetScope.getInstance(Router::class.java),
            targetScope.getInstance(CustomersRepository::class.java),
            targetScope.getInstance(AlertShower.AlertEvent::class.java),
            targetScope.getInstance(ErrorDelegate::class.java),
            targetScope.getInstance(CardEntry.Listener::class.java),
            targetScope.getInstance(Stripe::class.java),
        )
    }

    /**
     * The lookups stay in the caller's scope because no scope annotation names another one.
     */
    override fun getTargetScope(scope: Scope): Scope = scope

    override fun hasReleasableAnnotation(): Boolean = false

    override fun hasScopeAnnotation(): Boolean = false

    /**
     * Without a singleton flag, no Deps is kept between injections, so each screen instance gets
     * its own.
     */
    override fun hasSingletonAnnotation(): Boolean = false

    override fun hasProvidesReleasableAnnotation(): Boolean = false

    override fun hasProvidesSingletonAnnotation(): Boolean = false
}
