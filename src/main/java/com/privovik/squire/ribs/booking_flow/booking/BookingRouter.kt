/*
 * Routes a booking flow among child screens, where each Configuration value stands for one child
 * and resolveConfiguration turns it into an action that builds and attaches that child with the
 * matching builder given to the constructor. The first configuration comes from the build params'
 * location info, and later configurations are pushed by whatever drives this router. Content
 * values are full-screen steps and Overlay values are shown over them. Because every configuration
 * is Parcelable, the fields it holds are exactly the inputs its child builder needs, so a restored
 * routing stack can rebuild each child with the same data.
 */
package com.privovik.squire.ribs.booking_flow.booking

import android.os.Parcelable

import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import app.booking.ChooseLocationComponent
import lorviDor.LorviDorBuilder
import app.choosetime.ChooseTimeBuilder
import app.choosetime.ChooseTimeContract
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation
import com.privovik.squire.ribs.auth_flow.required_information.RequiredInformationBuildParams
import app.booking.chooseservice.ChooseServiceBuilder
import com.privovik.squire.data.features.booking.ReservationMode
import com.privovik.squire.data.features.consent.Consent
import com.privovik.squire.ribs.booking_flow.choose_location.ChooseLocationBuilder
import com.privovik.squire.ribs.booking_flow.payment_information.PaymentInformationBuilder
import com.privovik.squire.ribs.booking_flow.reserve_and_pay.ReserveAndPayBuilder
import ui.booking.confirmation.ConfirmationBuilder
import kotlinx.parcelize.Parcelize
import com.badoo.ribs.core.Router
import requiredinfo.RequiredInformationBuilder
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import app.rib.screens.AddPromoCodeBuilder
import com.badoo.ribs.core.builder.BuildParams

/**
 * The start screen follows the location info. A SelectedLocation goes straight to LorviDor,
 * while an OpenSearchLocation starts at ChooseLocation and carries its flag. This when has no else
 * branch, so a new LocationInfo subtype stops it compiling.
 */
class BookingRouter(
  buildParams: BuildParams<ChooseLocationComponent.Params>,
  configuration: TransitionHandler<Configuration>? = null,
  @JvmField val chooseLocationBuilder: ChooseLocationBuilder,
  @JvmField val lorviDorBuilder: LorviDorBuilder,
  @JvmField val chooseServiceBuilder: ChooseServiceBuilder,
  @JvmField val chooseTimeBuilder: ChooseTimeBuilder,
  @JvmField val paymentInformationBuilder: PaymentInformationBuilder,
  @JvmField val reserveAndPayBuilder: ReserveAndPayBuilder,
  private val addPromoCodeBuilder: AddPromoCodeBuilder,
  @JvmField val confirmationBuilder: ConfirmationBuilder,
  @JvmField val requiredInformationBuilder: RequiredInformationBuilder,
) : Router<BookingRouter.Configuration>(
    buildParams,
    when (val locationInfo = buildParams.payload.locationInfo) {
      is ChooseLocationComponent.LocationInfo.SelectedLocation -> Configuration.Content.LorviDor
      is ChooseLocationComponent.LocationInfo.ChooseLocation -> Configuration.Content.ChooseLocation(
          openSearchLocation = locationInfo.openSearchLocation,
      )
    },
    emptyList(),
    configuration,
) {

  // The when covers the sealed hierarchy with no else branch, so adding a Configuration subclass
  // fails to compile until it gets a branch here.
  override fun resolveConfiguration(configuration: Configuration): RoutingAction = when (configuration) {
    is Configuration.Content.ChooseLocation -> {
      // The params are taken from the configuration before the lambda runs, so the attached child
      // uses the flag stored in the pushed configuration, which may differ from the start-up one.
      val params = ChooseLocationBuilder.Params(configuration.openSearchLocation)
      // attach takes a factory lambda, and its argument is the child's own build context, which is
      // handed to the builder.
      AttachRibRoutingAction.attach { chooseLocationBuilder.build(it, params) }
    }
    is Configuration.Content.LorviDor -> AttachRibRoutingAction.attach { lorviDorBuilder.build(it) }
    is Configuration.Content.ChooseService -> AttachRibRoutingAction.attach { chooseServiceBuilder.build(it) }
    is Configuration.Content.ChooseTime -> AttachRibRoutingAction.attach { chooseTimeBuilder.build(it, ChooseTimeContract.Mode.Normal) }
    is Configuration.Content.PaymentInformation -> AttachRibRoutingAction.attach { paymentInformationBuilder.build(it, PaymentInformationBuilder.Params(configuration.consent)) }
    is Configuration.Content.Confirmation -> AttachRibRoutingAction.attach { confirmationBuilder.build(it) }
    is Configuration.Overlay.ReserveAndPay -> {
      // The four values are passed by position, so their order has to match
      // ReserveAndPayBuilder.Params: gift card flag, limited flag, consent, then reservation mode.
      val params = ReserveAndPayBuilder.Params(
          configuration.giftCardCoversTotal,
          configuration.limited,
          configuration.consent,
          configuration.reservationMode,
      )
      // Only the prebuilt params object is captured here, not the configuration itself.
      AttachRibRoutingAction.attach { reserveAndPayBuilder.build(it, params) }
    }
    is Configuration.Overlay.PromoCode -> AttachRibRoutingAction.attach { addPromoCodeBuilder.build(it, configuration.toAppointment()) }
    is Configuration.Overlay.RequiredInformation -> AttachRibRoutingAction.attach { requiredInformationBuilder.build(it, RequiredInformationBuildParams(configuration.firstName, configuration.lastName, configuration.phone, configuration.email)) }
    is Configuration.Overlay.Processing -> RoutingAction.noop()
  }

  /** The promo overlay's configuration as the appointment that the promo code screen prices with the code. */
  private fun Configuration.Overlay.PromoCode.toAppointment() = AppointmentForValidation(
      appointmentId = appointmentId,
      customerId = customerId,
      barberId = barberId,
      shopId = shopId,
      tipAmount = tipAmount,
      promo = promo,
      currency = shopCurrency,
      services = services,
  )

  // Each subclass is parcelable, so everything a child needs to be rebuilt must be a field here.
  sealed class Configuration : Parcelable {

    // Screens that make up the main booking steps.
    sealed class Content : Configuration() {
      @Parcelize
      data class ChooseLocation(
        val openSearchLocation: Boolean = false,
      ) : Content()
      @Parcelize
      object LorviDor : Content()
      @Parcelize
      object ChooseService : Content()
      @Parcelize
      object ChooseTime : Content()
      /**
       * consent may be null and is passed unchanged into PaymentInformationBuilder.Params.
       */
      @Parcelize
      data class PaymentInformation(
        @JvmField
        val consent: Consent?,
      ) : Content()
      /**
       * Built with only the build context, like the other object cases.
       */
      @Parcelize
      object Confirmation : Content()
    }

    // Configurations resolved as overlays over the current content.
    sealed class Overlay : Configuration() {
      /**
       * The two flags default to false, but consent and reservationMode have no defaults and must
       * always be given.
       */
      @Parcelize
      data class ReserveAndPay(
        val giftCardCoversTotal: Boolean = false,
        val limited: Boolean = false,
        val consent: Consent?,
        val reservationMode: ReservationMode,
      ) : Overlay()
      /**
       * Resolves to a no-op action, so pushing it attaches no child.
       */
      @Parcelize
      object Processing : Overlay()
      /**
       * toAppointment copies these fields by name, renaming shopCurrency to currency, and the
       * three nullable ids and promo default to null when they are omitted.
       */
      @Parcelize
      data class PromoCode(
        val shopId: String,
        val shopCurrency: String,
        val barberId: String,
        val services: List<Map<String, String>>,
        val tipAmount: Int,
        val customerId: String? = null,
        val promo: String? = null,
        val appointmentId: String? = null,
      ) : Overlay()
      /**
       * The four strings go to RequiredInformationBuildParams by position in the order first name,
       * last name, phone, email.
       */
      @Parcelize
      data class RequiredInformation(
        @JvmField
        val firstName: String,
        @JvmField
        val lastName: String,
        @JvmField
        val phone: String,
        @JvmField
        val email: String,
      ) : Overlay()
    }
  }
}
