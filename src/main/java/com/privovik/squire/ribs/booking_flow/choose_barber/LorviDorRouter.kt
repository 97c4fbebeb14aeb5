/*
 * Routes the barber-choosing step between an empty default content and a booking-code screen for
 * one chosen barber, which it attaches through BookingCodeBuilder. Both configurations are
 * Parcelable so the router's stack can be saved and restored, and resolveConfiguration maps each
 * one to a routing action.
 */
package com.privovik.squire.ribs.booking_flow.choose_barber

import android.os.Parcel
import android.os.Parcelable
import com.badoo.ribs.core.routing.transition.handler.TransitionHandler
import app.bookingcode.BookingCodeBuilder
import com.privovik.entities.Barber
import com.badoo.ribs.core.Router
import com.badoo.ribs.core.routing.action.AttachRibRoutingAction
import com.badoo.ribs.core.routing.action.RoutingAction
import com.badoo.ribs.core.builder.BuildParams

class LorviDorRouter(
    buildParams: BuildParams<*>,
    @JvmField val bookingCodeBuilder: BookingCodeBuilder,
    routerConstraints: TransitionHandler<Configuration>? = null
) :
    Router<LorviDorRouter.Configuration>(
        buildParams,
        Configuration.Content.Default.DEFAULT,
        emptyList(),
        routerConstraints
    ) {

    sealed class Configuration : Parcelable {
        sealed class Content : Configuration() {

            class Default() : Content() {
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<Default> = object : Parcelable.Creator<Default> {
                        override fun createFromParcel(source: Parcel): Default {
                            source.readInt()
                            // Consumes the placeholder int and hands back the shared DEFAULT, so a
                            // restored stack holds the same object the router was given as its
                            // initial configuration.
                            return Default.DEFAULT
                        }
                        override fun newArray(size: Int): Array<Default?> = arrayOfNulls(size)
                    }
                    val DEFAULT = Default()
                }

                override fun describeContents() = 0
                override fun writeToParcel(dest: Parcel, flags: Int) {
                    dest.writeInt(1)
                }

            }

            data class BookingCode(val barber: Barber): Content(){
                companion object {
                    @JvmField
                    val CREATOR: Parcelable.Creator<BookingCode> = object : Parcelable.Creator<BookingCode> {
                        // The cast to Barber holds because writeToParcel writes nothing but the
                        // barber, read back here with this class's loader.
                        override fun createFromParcel(source: Parcel) = BookingCode(source.readValue(BookingCode::class.java.classLoader) as Barber)
                        override fun newArray(size: Int): Array<BookingCode?> = arrayOfNulls(size)
                    }
                }

                override fun writeToParcel(dest: Parcel, flags: Int) {
                    // writeValue stores a type tag with the value, which lets readValue rebuild it
                    // without being told the type.
                    dest.writeValue(barber)
                }

                override fun describeContents(): Int {
                    return 0
                }
            }
        }

        sealed class Overlay : Configuration() {

        }
    }

    override fun resolveConfiguration(configuration: Configuration): RoutingAction {
        // Overlay has no subclasses, so this when is exhaustive with only the two Content cases.
        return when (configuration) {
            is Configuration.Content.Default -> {
                RoutingAction.noop()
            }

            is Configuration.Content.BookingCode -> {
                // The barber carried by the configuration goes straight to the builder, so the
                // attached child always matches the barber that was pushed.
                AttachRibRoutingAction.attach { bookingCodeBuilder.build(it, configuration.barber) }
            }
        }
    }
}
