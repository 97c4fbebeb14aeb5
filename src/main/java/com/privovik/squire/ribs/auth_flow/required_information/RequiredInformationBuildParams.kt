/*
 * Parcelable holder for the first name, last name, phone and email handed to the
 * required-information node.
 */
package com.privovik.squire.ribs.auth_flow.required_information

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class RequiredInformationBuildParams(
    val firstName: String,
    val lastName: String,
    val phone: String,
    val email: String
) : Parcelable
