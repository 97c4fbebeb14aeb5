/*
 * Maps each appointment-details configuration to the child rib it attaches: promo code, add tip,
 * reschedule, or the recurring-period overlay. It starts on Default, which attaches nothing.
 * PromoCode carries its appointment only in memory through a hand-written Parcelable, while the
 * other configurations use Parcelize.
 */
package com.privovik.squire.ribs.appointment_details_flow.appointment_details

import app.rib.screens.AddPromoCodeBuilder
import app.addtip.AddTipBuilder
import android.os.Parcel
import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler as AnchorConstraintList
import com.badoo.ribs.core.builder.BuildParams
import com.privovik.entities.Appointment
import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder
import kotlinx.parcelize.Parcelize
import app.reschedule.RescheduleBuilder
import com.badoo.ribs.core.Router as BaseRouter
import app.addtip.AddTipContract
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction as Route
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction as RouteFactory
import com.privovik.squire.ribs.appointment_details_flow.add_promo_code.AppointmentForValidation

class AppointmentDetailsRouter(
    buildParams: BuildParams<Appointment>,
    configuration: AnchorConstraintList<Configuration>? = null,

    @JvmField val promoCodeBuilder: AddPromoCodeBuilder,
    @JvmField val addTipBuilder: AddTipBuilder,
    @JvmField val rescheduleBuilder: RescheduleBuilder,
    @JvmField val lanmeTecBuilder: LanmeTecBuilder,
) : BaseRouter<AppointmentDetailsRouter.Configuration>(
    buildParams,
    Configuration.Content.Default,
    emptyList(),
    configuration
) {
    sealed class Configuration : Parcelable {

        sealed class Content : Configuration() {
            @Parcelize
            object Default : Content()

            @Parcelize
            object AddTip : Content()

            /**
             * This is a plain class with no equals override, so two PromoCode instances are equal
             * only when they are the same object.
             */
            class PromoCode() : Content() {
                @JvmField
                var appointment: Appointment? = null

                /**
                 * The secondary constructor sets the appointment. The no-arg primary constructor
                 * leaves it null for the parcel CREATOR.
                 */
                constructor(appointment: Appointment) : this() {
                    this.appointment = appointment
                }

                // The appointment is not written to the parcel: a restored PromoCode has none.
                override fun describeContents(): Int = 0

                /**
                 * Writes nothing, so createFromParcel reads nothing back.
                 */
                override fun writeToParcel(dest: Parcel, flags: Int) {}

                companion object {
                    @JvmField
                    val CREATOR = object : Parcelable.Creator<PromoCode> {
                        // Ignores the parcel and returns a PromoCode whose appointment is null.
                        override fun createFromParcel(source: Parcel): PromoCode = PromoCode()
                        override fun newArray(size: Int): Array<PromoCode?> = arrayOfNulls(size)
                    }
                }
            }

            @Parcelize
            object Reschedule : Content()

        }

        /**
         * Overlay configurations are kept apart from Content so they can sit on top of the current
         * content.
         */
        sealed class Overlay : Configuration() {
            @Parcelize
            data class RecurringPeriodSettings(val appointmentId: String) : Overlay()
        }
    }

    /**
     * The when must cover every leaf configuration because its result is returned; Default is the
     * only case that attaches nothing.
     */
    override fun resolveConfiguration(configuration: Configuration) : Route {
        return when (configuration) {
            is Configuration.Content.PromoCode -> RouteFactory.attach {
                // A PromoCode created by CREATOR reaches this line with a null appointment, so the
                // builder gets null instead of an AppointmentForValidation.
                promoCodeBuilder.build(it, configuration.appointment?.let { appointment -> AppointmentForValidation.from(appointment) })
            }

            is Configuration.Content.AddTip -> RouteFactory.attach {
                // Add tip is always opened here in Normal presentation mode.
                addTipBuilder.build(it, AddTipContract.PresentationMode.Normal)
            }

            is Configuration.Content.Reschedule -> RouteFactory.attach {
                rescheduleBuilder.build(it)
            }

            is Configuration.Overlay.RecurringPeriodSettings -> RouteFactory.attach {
                // Only the appointment id is passed to the overlay, and it survives parceling
                // because Parcelize writes it.
                lanmeTecBuilder.build(it, LanmeTecBuilder.Params(configuration.appointmentId))
            }

            is Configuration.Content.Default -> RoutingAction.noop()
        }
    }
}
