/*
 * Asks Stripe for a card token with a blocking call and wraps the token id in a StripeTokenResult
 * message.
 */
package app.payment

import app.error.text.ApiResult
import com.privovik.common.network.SquireException
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry
import com.stripe.android.model.CardParams
import app.state.Builder
import app.state.ReducerProvider

data class CreateStripeToken(
    val cardParams: CardParams,
) : ReducerProvider<CardEntry.Deps, CardEntry.Msg> by
        Builder()
            .single({ deps ->
                val stripeTokenResult = deps.stripe.createCardTokenSynchronous(cardParams)?.id
                    ?.let { ApiResult.Success(it) }
                    ?: ApiResult.Failure(
                        SquireException.UnexpectedException(IllegalStateException("Stripe card token is null"))
                    )
                /**
                 * A null token or a null id becomes a Failure holding an UnexpectedException, so
                 * the message always carries a result.
                 */
                CardEntry.Msg.StripeTokenResult(stripeTokenResult)
            })
