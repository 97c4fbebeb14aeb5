/*
 * Converts Stripe card parameters into the app's card info, either by throwing or by returning an
 * ApiResult. Fields are read from the typeDataParams map by key and cast. A missing key or a wrong
 * type makes the cast throw, and any such exception is replaced by StripeCardParamException with a
 * fixed message.
 */
package app.payment.stripe

import com.privovik.common.data.payment.cards.PaymentCard
import com.privovik.common.data.payment.cards.StripeCardInfo
import com.privovik.common.data.payment.cards.StripeCardParamException
import com.stripe.android.model.CardParams
import app.error.text.ApiResult

@Throws(StripeCardParamException::class)
fun toStripeCardInfo(stripeParam: CardParams): StripeCardInfo {
    return try {
        val cardNumber = stripeParam.typeDataParams["number"] as String
        val month = stripeParam.typeDataParams["exp_month"] as Int
        val year = stripeParam.typeDataParams["exp_year"] as Int
        val cvc = stripeParam.typeDataParams["cvc"] as String
        // The brand is matched by label against Stripe's display name, and no match gives UNKNOWN
        // rather than an error.
        val cardBrand = PaymentCard.CardBrand.values().find {
            it.label == stripeParam.brand.displayName
        } ?: PaymentCard.CardBrand.UNKNOWN

        StripeCardInfo(cardNumber, month, year, cvc, cardBrand)
    } catch (e: Exception) {
        throw StripeCardParamException("Stripe CardParams is missing some info")
    }
}

/**
 * Never throws: the exception from toStripeCardInfo is returned inside Failure.
 */
fun CardParams.toStripeCardResult(): ApiResult<StripeCardInfo> {
    return try {
        ApiResult.Success(value = toStripeCardInfo(this))
    } catch (e: Exception) {
        ApiResult.Failure(error = e)
    }
}

/** The card mapping under the name its callers give it. */
object CardParamsMapper {
    /** [cardParams] as the card fields to send, or the failure that mapping them gave. */
    fun toStripeCardResult(cardParams: CardParams): ApiResult<StripeCardInfo> = cardParams.toStripeCardResult()
}
