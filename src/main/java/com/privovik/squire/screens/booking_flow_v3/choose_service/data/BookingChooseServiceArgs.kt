/*
 * Holds the navigation arguments for choosing a service, as two Parcelable variants: any barber at
 * a shop, or one specific barber. Each variant writes a size-prefixed list of already selected
 * services, then the shop, then for SpecificBarber the barber. Its CREATOR reads the fields back
 * in exactly that order, so writer and reader must change together. Shop and Barber store
 * allowMultipleServices as an int: true is written as 1, and any non-zero value reads back as
 * true.
 */
package com.privovik.squire.screens.booking_flow_v3.choose_service.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.common.data.service.Service
import java.util.Currency
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ParcelListReader
import com.privovik.squire.screens.booking_flow_v3.choose_service.data.ParcelListWriter

/**
 * Both variants expose shop and selectedServices, so callers need no type check to reach them.
 * Only SpecificBarber adds a barber.
 */
sealed class BookingChooseServiceArgs : Parcelable {

    abstract val selectedServices: List<Service>

    abstract val shop: Shop

    data class AnyBarber(
            override val selectedServices: List<Service>,
            override val shop: Shop
    ) : BookingChooseServiceArgs() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // createFromParcel reads an int count before the services, so the list written here
            // must be preceded by its size.
            ParcelListWriter.writeSizeAndIterate(selectedServices, out).forEach { out.writeParcelable(it, flags) }
            // The shop is written inline rather than as a Parcelable with a class name, matching
            // Shop.CREATOR being called directly on read.
            shop.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<AnyBarber> {
                override fun createFromParcel(parcel: Parcel): AnyBarber = AnyBarber(
                        selectedServices = parcel.readInt().let { size ->
                            ArrayList<Service>(size).apply {
                                // count is replaced by each value ParcelListReader.read returns.
                                // The loop ends only when count equals size exactly, so every call
                                // must move count toward size without passing it. With size 0
                                // nothing is read.
                                var count = 0
                                while (count != size) {
                                    count = ParcelListReader.read(AnyBarber::class.java, parcel, this, count, 1)
                                }
                            }
                        },
                        shop = Shop.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<AnyBarber?> = arrayOfNulls(size)
            }
        }
    }

    data class SpecificBarber(
            override val selectedServices: List<Service>,
            override val shop: Shop,
            val barber: Barber
    ) : BookingChooseServiceArgs() {

        override fun writeToParcel(out: Parcel, flags: Int) {
            ParcelListWriter.writeSizeAndIterate(selectedServices, out).forEach { out.writeParcelable(it, flags) }
            shop.writeToParcel(out, flags)
            // The barber comes last because createFromParcel reads it after the shop.
            barber.writeToParcel(out, flags)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<SpecificBarber> {
                override fun createFromParcel(parcel: Parcel): SpecificBarber = SpecificBarber(
                        selectedServices = parcel.readInt().let { size ->
                            ArrayList<Service>(size).apply {
                                // As in AnyBarber, the loop stops only on an exact match with the
                                // count written first.
                                var count = 0
                                while (count != size) {
                                    count = ParcelListReader.read(SpecificBarber::class.java, parcel, this, count, 1)
                                }
                            }
                        },
                        shop = Shop.CREATOR.createFromParcel(parcel),
                        barber = Barber.CREATOR.createFromParcel(parcel)
                )

                override fun newArray(size: Int): Array<SpecificBarber?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Only the id and the multiple-services flag are kept for a barber. In the view model this
     * flag overrides the shop's.
     */
    data class Barber(
            val id: String,
            val allowMultipleServices: Boolean
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            // compareTo(false) yields 1 for true and 0 for false.
            out.writeInt(allowMultipleServices.compareTo(false))
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Barber> {
                override fun createFromParcel(parcel: Parcel): Barber = Barber(
                        id = parcel.readString()!!,
                        allowMultipleServices = parcel.readInt() != 0
                )

                override fun newArray(size: Int): Array<Barber?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * allowMultipleServices defaults to false, so a shop built without it is single-choice unless
     * a specific barber allows more than one service.
     */
    data class Shop(
            val id: String,
            val allowMultipleServices: Boolean = false,
            val currency: Currency
    ) : Parcelable {

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(id)
            out.writeInt(allowMultipleServices.compareTo(false))
            // The Currency is stored via Java serialization and cast back on read. The cast throws
            // if something else sits at that position in the parcel.
            out.writeSerializable(currency)
        }

        override fun describeContents(): Int = 0

        companion object {

            @JvmField
            val CREATOR = object : Parcelable.Creator<Shop> {
                // Fields are read in the order writeToParcel wrote them: id, flag, currency.
                override fun createFromParcel(parcel: Parcel): Shop = Shop(
                        id = parcel.readString()!!,
                        allowMultipleServices = parcel.readInt() != 0,
                        currency = parcel.readSerializable() as Currency
                )

                override fun newArray(size: Int): Array<Shop?> = arrayOfNulls(size)
            }
        }
    }
}
