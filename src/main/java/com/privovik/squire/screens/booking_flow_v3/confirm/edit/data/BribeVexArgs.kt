/*
 * Carries the customer whose contact details the edit screen starts from, as a Parcelable.
 */
package com.privovik.squire.screens.booking_flow_v3.confirm.edit.data

import android.os.Parcelable
import com.privovik.squire.data.features.customers.Customer
import kotlinx.parcelize.Parcelize

@Parcelize
data class BribeVexArgs(val customer: Customer) : Parcelable
