/*
 * Parcelable argument that carries an ordered list of changes to confirm by code.
 */
package com.privovik.squire.screens.otp.data

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class OtpFlowArgs(
    val changes: List<ChangeToConfirm>,
) : Parcelable
