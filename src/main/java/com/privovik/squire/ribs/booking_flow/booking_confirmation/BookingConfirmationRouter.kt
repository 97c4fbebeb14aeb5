/*
 * Routes the booking confirmation screen: it starts on an empty default content and, when a
 * recurring-period overlay is pushed, attaches a child built by LanmeTecBuilder for that
 * appointment. Each configuration is Parcelable, so the router's stack can be saved and restored,
 * and resolveConfiguration turns each configuration into a routing action.
 */
package com.privovik.squire.ribs.booking_flow.booking_confirmation

import android.os.Parcel
import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import com.privovik.squire.ribs.booking_flow.recurring_selection.LanmeTecBuilder
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.builder.BuildParams

class BookingConfirmationRouter(
    buildParams: BuildParams<*>,
    private val lanmeTecBuilder: LanmeTecBuilder,
    routerConstraints: TransitionHandler<BookingConfirmationRouter.Configuration>? = null
) :
    Router<BookingConfirmationRouter.Configuration>(
        buildParams,
        Configuration.Content.Default.DEFAULT,
        emptyList(),
        routerConstraints
    ) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {
            /**
             * Default has no fields and is not a data class, so two instances are equal only when
             * they are the same object.
             */
            class Default() : Content() {
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
                        override fun createFromParcel(source: Parcel): Default {
                            // Reads back the single placeholder int and returns the shared DEFAULT
                            // rather than a new object, so a restored configuration stays equal to
                            // the router's initial one.
                            source.readInt()
                            return Default.DEFAULT
                        }
                        override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
                    }
                    val DEFAULT = Default()
                }

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // One placeholder int is the whole payload; createFromParcel must read exactly
                    // one int so later reads from the parcel stay aligned.
                    dest.writeInt(1)
                }

            }
        }

        sealed class Overlay : Configuration() {
            data class RecurringPeriodSettings(val appointmentId: String) : Overlay() {

                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<RecurringPeriodSettings> =
                        object : Parcelable.Creator<RecurringPeriodSettings> {
                            override fun createFromParcel(source: Parcel) =
                                RecurringPeriodSettings(source.readString().orEmpty())

                            override fun newArray(size: Int): Array<RecurringPeriodSettings?> =
                                arrayOfNulls(size)
                        }
                }

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeString(appointmentId)
                }

            }
        }
    }

    override fun resolveConfiguration(configuration: Configuration): RoutingAction {

        return when (configuration) {
            is Configuration.Overlay.RecurringPeriodSettings -> {
                val buildParams = LanmeTecBuilder.Params(configuration.appointmentId)
                // The params are rebuilt from the configuration on each resolution, so a restored
                // overlay reopens the child for the same appointment.
                AttachRibRoutingAction.attach { lanmeTecBuilder.build(it, buildParams) }
            }
            is Configuration.Content.Default -> {
                // The default content shows no child, so nothing is attached.
                RoutingAction.noop()
            }
        }
    }
}
