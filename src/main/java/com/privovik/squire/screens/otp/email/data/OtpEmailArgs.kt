package com.privovik.squire.screens.otp.email.data

import android.os.Parcelable
import com.privovik.resources.Text
import kotlinx.parcelize.Parcelize

/**
 * Arguments of the email OTP screen: the title that says what the code is requested for, the
 * address the code goes to, and whether the result is handed on to the parent flow.
 */
@Parcelize
data class OtpEmailArgs(
    val requestedForText: Text,
    val email: String,
    val updateParent: Boolean,
) : Parcelable
