package com.privovik.squire.screens.otp.phone.data

import android.os.Parcelable
import com.privovik.resources.Text
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the phone OTP screen: the title that says what the code is requested for, the
 * phone number the code goes to, and whether the result is handed on to the parent flow.
 */
@Parcelize
data class OtpPhoneArgs(
    val requestedForText: Text,
    val phone: String,
    val updateParent: Boolean,
) : Parcelable {
    /** The screen's title: [requestedForText]. */
    val titleText: Text get() = requestedForText

    /** The number the code is sent to: [phone]. */
    val phoneNumber: String get() = phone
}
