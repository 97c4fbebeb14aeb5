/*
 * Drives Google Pay card payments tokenized through Stripe. requestPayment builds a payment-data
 * request and opens the Google Pay sheet with request code 53; the activity result later reaches
 * parseLoadResult, which turns it into a customer plus card token or a localized failure message.
 * createIsReadyToPayRequest builds a separate availability query with the same card networks and
 * auth methods. One payments client for the production wallet environment is created on first use
 * and shared by later calls.
 */
package com.privovik.squire.data

import android.app.Activity
import android.content.res.Resources
import com.privovik.SquireMOTW.R
import com.privovik.entities.Customer
import com.google.android.gms.wallet.AutoResolveHelper
import com.google.android.gms.wallet.IsReadyToPayRequest
import com.google.android.gms.wallet.PaymentData
import com.google.android.gms.wallet.PaymentDataRequest
import com.google.android.gms.wallet.PaymentsClient
import com.google.android.gms.wallet.Wallet
import com.google.android.gms.wallet.WalletConstants
import com.newrelic.agent.android.instrumentation.Instrumented
import com.newrelic.agent.android.instrumentation.JSONObjectInstrumentation
import com.stripe.android.GooglePayConfig
import com.stripe.android.model.PaymentMethodCreateParams
import app.config.ConfigSource
import com.privovik.common.logging.ErrorReporter
import org.json.JSONArray
import org.json.JSONObject
import com.badoo.ribs.android.ActivityStarter.ActivityResultEvent as ActivityResult
import javax.inject.Inject
import javax.inject.Named

@Instrumented
class GooglePayService
@Inject
constructor(
    private val activity: Activity,
    private val resources: Resources,
    @Named private val stripeKey: String,
    @JvmField val configProvider: ConfigSource
) {

  /** A sealed class that encapsulates the result of loading card data */
  sealed class Result<out T> {
    /**
     * Success carries the parsed value; Failure carries a user-facing message, already resolved
     * from resources.
     */
    data class Success<T>(val value: T) : Result<T>()
    data class Failure<T>(val reason: String) : Result<T>()
  }

  // Created on first access and bound to the injected activity, so building the service does not
  // touch the wallet API.
  private val paymentsClientLazy =
      lazy {
        val walletOptions: Wallet.WalletOptions =
            Wallet.WalletOptions.Builder()
                .setEnvironment(WalletConstants.ENVIRONMENT_PRODUCTION)
                .build()
        Wallet.getPaymentsClient(activity, walletOptions)
      }

  val paymentsClient: PaymentsClient by paymentsClientLazy

  // Returns null when the result belongs to another request code, or when the result code is
  // neither RESULT_OK nor RESULT_ERROR (such as a cancelled sheet), so the caller can treat it as
  // not handled.
  fun parseLoadResult(result: ActivityResult): Result<Pair<Customer, String>>? =
      when {
        // 53 is the request code used when launching the Google Pay sheet
        result.requestCode != 53 -> null
        result.resultCode == Activity.RESULT_OK -> {
          // The payment data is read from the result intent; when none can be read, the generic
          // payment failure is returned.
          val paymentData = PaymentData.getFromIntent(result.data!!)
          when {
            paymentData == null ->
                Result.Failure(resources.getString(R.string.payment_failed))
            else -> {
              // Stripe converts the Google Pay JSON into a parameter map; billing details and the
              // card token are looked up by key, and anything absent or of the wrong type becomes
              // null.
              val paymentMethod =
                  PaymentMethodCreateParams.createFromGooglePay(JSONObject(paymentData.toJson()))
                      .toParamMap()
              val internalParamMap = paymentMethod["billing_details"] as? Map<*, *>
              val paymentMethodToken =
                  (paymentMethod["card"] as? Map<*, *>)?.get("token") as? String
              // Email, phone and name are each kept only when the billing details hold them as
              // strings.
              val contactEmail =
                  when (val email = internalParamMap?.get("email")) {
                    is String -> email
                    else -> null
                  }
              val phone =
                  when (val email = internalParamMap?.get("phone")) {
                    is String -> email
                    else -> null
                  }
              val fullName =
                  when (val email = internalParamMap?.get("name")) {
                    is String -> email
                    else -> null
                  }
              when {
                // Checked in this order, so the first missing item picks the message: email, then
                // phone, then name, then card token.
                contactEmail == null ->
                    Result.Failure(resources.getString(R.string.payment_no_email))
                phone == null -> Result.Failure(resources.getString(R.string.payment_no_phone))
                fullName == null -> Result.Failure(resources.getString(R.string.payment_no_name))
                paymentMethodToken == null ->
                    Result.Failure(resources.getString(R.string.payment_invalid_card))
                else ->
                    Result.Success(
                        Customer().apply {
                          // The name is split on single spaces: for "First Middle Last", firstName
                          // is "First" and lastName is "Middle", and the third word is dropped; a
                          // one-word name leaves lastName empty.
                          firstName = fullName.split(" ").getOrNull(0).orEmpty()
                          lastName = fullName.split(" ").getOrNull(1).orEmpty()
                          email = contactEmail
                          this.phone = phone
                        } to paymentMethodToken)
              }
            }
          }
        }
        // On a wallet error the status is reported, and its message is shown when present,
        // otherwise the generic failure text.
        result.resultCode == AutoResolveHelper.RESULT_ERROR -> {
          val status = AutoResolveHelper.getStatusFromIntent(result.data)
          ErrorReporter.error(status.toString())
          Result.Failure(status?.statusMessage ?: resources.getString(R.string.payment_failed))
        }
        else -> null
      }

  // Availability query at API 2.0 for CARD with PAN_ONLY and CRYPTOGRAM_3DS on five networks; it
  // carries no tokenization or price, since it only asks whether paying is possible.
  fun createIsReadyToPayRequest(): IsReadyToPayRequest {
    return IsReadyToPayRequest.fromJson(
        JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put(
                "allowedPaymentMethods",
                JSONArray()
                    .put(
                        JSONObject()
                            .put("type", "CARD")
                            .put(
                                "parameters",
                                JSONObject()
                                    .put(
                                        "allowedAuthMethods",
                                        JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                                    .put(
                                        "allowedCardNetworks",
                                        JSONArray()
                                            .put("AMEX")
                                            .put("DISCOVER")
                                            .put("JCB")
                                            .put("MASTERCARD")
                                            .put("VISA")))))
            .toString())
  }

  /** Displays the google pay modal based on the request details. */
  fun requestPayment() {
    val client = paymentsClient
    // Besides the networks, this card method requires a MIN billing address with a phone number,
    // which is where parseLoadResult finds the phone and name; the token format comes from the
    // Stripe key.
    val cardPaymentMethod =
        JSONObject()
            .put("type", "CARD")
            .put(
                "parameters",
                JSONObject()
                    .put("allowedAuthMethods", JSONArray().put("PAN_ONLY").put("CRYPTOGRAM_3DS"))
                    .put(
                        "allowedCardNetworks",
                        JSONArray()
                            .put("AMEX")
                            .put("DISCOVER")
                            .put("JCB")
                            .put("MASTERCARD")
                            .put("VISA"))
                    .put("billingAddressRequired", true)
                    .put(
                        "billingAddressParameters",
                        JSONObject().put("format", "MIN").put("phoneNumberRequired", true)))
            .put(
                "tokenizationSpecification",
                GooglePayConfig(stripeKey, "").tokenizationSpecification)

    // Fixed transaction info of 10.00 USD, final; emailRequired makes the sheet return the email
    // that parseLoadResult requires.
    val jsonObject2 =
        JSONObject()
            .put("apiVersion", 2)
            .put("apiVersionMinor", 0)
            .put("allowedPaymentMethods", JSONArray().put(cardPaymentMethod))
            .put(
                "transactionInfo",
                JSONObject()
                    .put("totalPrice", "10.00")
                    .put("totalPriceStatus", "FINAL")
                    .put("currencyCode", "USD"))
            .put("emailRequired", true)

    // The result comes back through parseLoadResult with request code 53
    AutoResolveHelper.resolveTask(
        client.loadPaymentData(
            PaymentDataRequest.fromJson(
                when (jsonObject2) {
                  is JSONObject -> JSONObjectInstrumentation.toString(jsonObject2)
                  else -> jsonObject2.toString()
                })),
        activity,
        53)
  }

  companion object {
    const val REQUEST_NONE = 0
  }
}
