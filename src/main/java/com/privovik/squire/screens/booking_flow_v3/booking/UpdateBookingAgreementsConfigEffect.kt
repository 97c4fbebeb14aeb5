/*
 * Loads the consent configuration for a booking and wraps it in a ConsentConfigLoaded action. The
 * repository call depends on the customer. An existing customer is looked up by id. A new customer
 * is looked up by contact details. With no customer info, the session's customer is used, or else
 * the shop-wide config. A failed load is replaced by the default config when useDefaultOnFailure
 * is set.
 */
package com.privovik.squire.screens.booking_flow_v3.booking

import com.privovik.entities.Customer
import com.privovik.squire.data.auth.AuthorizationFeature
import com.privovik.squire.data.features.shops.Shop
import com.privovik.squire.screens.booking_flow_v3.booking.data.CustomerInfo
import app.error.text.ApiResult as Outcome

internal class UpdateBookingAgreementsConfigEffect(
  private val customerInfo: CustomerInfo?,
  private val shop: Shop,
  private val useDefaultOnFailure: Boolean,
) {
  suspend operator fun invoke(deps: BookingFlow.Deps): BookingFlow.Action {
    val result = when (customerInfo) {
      is CustomerInfo.ExistingCustomer -> deps.consentRepository
        .getConsentConfigForCustomer(shop, customerInfo.customer.id)

      is CustomerInfo.NewCustomer -> deps.consentRepository
        .getConsentConfigForNewCustomer(
          shop,
          customerInfo.contactInformation.name,
          customerInfo.contactInformation.phone,
          customerInfo.contactInformation.email,
          customerInfo.contactInformation.alias,
        )

      // No customer info yet: use the customer of the current session, if any
      null -> {
        val session = deps.authorizationFeature.state.session
        // Only Authorized and Authorizing sessions carry a customer. Any other session state, or a
        // customer without an id, falls back to getConsentConfig.
        val customer: Customer? = when (session) {
          is AuthorizationFeature.State.Session.Authorized -> session.customer
          is AuthorizationFeature.State.Session.Authorizing -> session.customer
          else -> null
        }
        val customerId = customer?.id
        if (customerId == null) {
          deps.consentRepository.getConsentConfig(shop)
        } else {
          deps.consentRepository.getConsentConfigForCustomer(shop, customerId)
        }
      }
    }
    // When useDefaultOnFailure is false, a Failure goes into the action unchanged, so the caller
    // sees the error.
    val finalResult = if (result is Outcome.Failure && useDefaultOnFailure) {
      Outcome.Success(BookingFlow.Effects.DEFAULT_CONSENT_CONFIG)
    } else {
      result
    }
    return BookingFlow.Action.ConsentConfigLoaded(finalResult)
  }
}
