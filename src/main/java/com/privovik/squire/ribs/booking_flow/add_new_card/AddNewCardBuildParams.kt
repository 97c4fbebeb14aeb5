/*
 * Parcelable build option for the add-card screen; embedded defaults to false.
 */
package com.privovik.squire.ribs.booking_flow.add_new_card

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class AddNewCardBuildParams(
    @JvmField val embedded: Boolean = false
) : Parcelable
