package com.privovik.squire.ribs.auth_flow.sign_in_email

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * What e-mail sign-in starts with: a known e-mail and customer id (from a reservation), and
 * whether to skip the e-mail page and ask for the code at once.
 */
@Parcelize
data class AuthEmailBuildParams(
    val email: String? = null,
    val customerId: String? = null,
    val skipFirstPage: Boolean = false,
) : Parcelable
