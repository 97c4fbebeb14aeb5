package com.privovik.squire.screens.booking_flow_v3.confirm.card_entry

import android.os.Parcel
import com.stripe.android.model.CardParams
import kotlinx.parcelize.Parceler

/**
 * Writes the entered card of the card entry's state to a parcel and reads it back, field by field under Stripe's
 * parameter names (number, exp_month, exp_year, cvc, name); a missing card is written as a 0 flag.
 */
object CardParamsParceler : Parceler<CardParams?> {

    override fun create(parcel: Parcel): CardParams? {
        if (parcel.readInt() == 0) return null
        val number = parcel.readString().orEmpty()
        val expMonth = parcel.readInt()
        val expYear = parcel.readInt()
        val cvc = parcel.readString()
        val name = parcel.readString()
        return CardParams(number, expMonth, expYear, cvc, name)
    }

    override fun CardParams?.write(parcel: Parcel, flags: Int) {
        if (this == null) {
            parcel.writeInt(0)
            return
        }
        val params = typeDataParams
        parcel.writeInt(1)
        parcel.writeString(params["number"] as String?)
        parcel.writeInt(params["exp_month"] as Int)
        parcel.writeInt(params["exp_year"] as Int)
        parcel.writeString(params["cvc"] as String?)
        parcel.writeString(params["name"] as String?)
    }
}
