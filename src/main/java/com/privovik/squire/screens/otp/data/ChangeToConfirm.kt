/*
 * A parcelable sealed type for a pending change that needs a code, either a new email or a new
 * phone.
 */
package com.privovik.squire.screens.otp.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed class ChangeToConfirm : Parcelable {
    @Parcelize
    data class Email(val email: String) : ChangeToConfirm()

    @Parcelize
    data class Phone(val phone: String) : ChangeToConfirm()
}
