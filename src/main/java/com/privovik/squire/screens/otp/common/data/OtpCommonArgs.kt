/*
 * Parcelable arguments for a shared one-time-code screen: a title, the change to confirm, and
 * whether to send the code when the screen starts.
 */
package com.privovik.squire.screens.otp.common.data

import android.os.Parcelable
import com.privovik.resources.Text
import com.privovik.squire.screens.otp.data.ChangeToConfirm
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpCommonArgs(
    val title: Text,
    val changeToConfirm: ChangeToConfirm,
    val sendCodeInInit: Boolean,
) : Parcelable
