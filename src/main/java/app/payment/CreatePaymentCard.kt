/*
 * Turns the entered card parameters into a payment card for a customer and reports the outcome as
 * a single CardEntry.Msg. The parameters first pass through CardParamsMapper. Only a successful
 * mapping reaches the customers repository from deps. Either way the code answers with
 * CreateCardResult, so the caller handles one message type.
 */
package app.payment

import app.error.text.ApiResult
import com.privovik.squire.screens.booking_flow_v3.confirm.card_entry.CardEntry
import com.stripe.android.model.CardParams
import app.state.Builder
import app.state.ReducerProvider
import app.payment.stripe.CardParamsMapper

data class CreatePaymentCard(
    val customerId: String,
    val cardParams: CardParams,
) : ReducerProvider<CardEntry.Deps, CardEntry.Msg> by
        Builder()
            .single({ deps ->
                when (val result = CardParamsMapper.toStripeCardResult(cardParams)) {
                    is ApiResult.Success -> {
                        val card = result.value
                        // The repository's result is wrapped as is, and every card added here is
                        // marked as the default.
                        CardEntry.Msg.CreateCardResult(
                            deps.customersRepository.createPaymentCard(
                                customerId = customerId,
                                number = card.number,
                                expMonth = card.expMonth,
                                expYear = card.expYear,
                                cvc = card.cvc,
                                isDefault = true,
                            )
                        )
                    }

                    is ApiResult.Failure -> {
                        // A mapping failure never calls the repository; its error is rewrapped in
                        // a new Failure.
                        CardEntry.Msg.CreateCardResult(
                            ApiResult.Failure(result.error)
                        )
                    }
                }
            })
