/*
 * Carries the list of selectable payment methods and the current choice across a Parcel using
 * hand-written marshalling. writeToParcel writes a count, then each method, then the selection.
 * The private creator reads them back in exactly that order. Both sides must change together, or
 * the fields shift when the object is restored.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit_payment_method.data

import android.os.Parcel
import android.os.Parcelable
import com.privovik.squire.screens.booking_flow_v3.booking.data.PaymentMethod

data class EditPaymentMethodArgs(
    val paymentMethods: List<PaymentMethod>,
    val selectedPaymentMethod: PaymentMethod?
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // List size first, then each element
        out.writeInt(paymentMethods.size)
        // The count written before this loop tells createFromParcel how many entries to read
        // before it reaches the selection.
        for (paymentMethod in paymentMethods) {
            out.writeParcelable(paymentMethod, flags)
        }
        // A null selection is still written, and it reads back as null.
        out.writeParcelable(selectedPaymentMethod, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<EditPaymentMethodArgs> = ArgsCreator()

        private class ArgsCreator : Parcelable.Creator<EditPaymentMethodArgs> {
            override fun newArray(arraySize: Int): Array<EditPaymentMethodArgs?> = arrayOfNulls(arraySize)

            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): EditPaymentMethodArgs {
                val size = parcel.readInt()
                // For example, a stored count of 3 gives three readParcelable calls here, and the
                // next parcelable read is the selection.
                val paymentMethods = ArrayList<PaymentMethod?>(size).apply {
                    for (index in 0 until size) {
                        // Uses this class's loader so the concrete PaymentMethod class can be
                        // resolved while unmarshalling.
                        add(parcel.readParcelable(EditPaymentMethodArgs::class.java.classLoader))
                    }
                }
                val selectedPaymentMethod = parcel.readParcelable<PaymentMethod>(EditPaymentMethodArgs::class.java.classLoader)

                return EditPaymentMethodArgs(
                    paymentMethods = paymentMethods as List<PaymentMethod>,
                    selectedPaymentMethod = selectedPaymentMethod
                )
            }
        }
    }
}
