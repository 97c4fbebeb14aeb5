package com.privovik.squire.ribs.auth_flow.signup_flow.signup.feature

import com.privovik.SquireMOTW.R
import com.privovik.resources.Text

/**
 * The text a failed sign-up request shows when the error mapper has none of its own: the error's
 * message, or the generic error string when it has none.
 */
class SignupErrorFallback(private val throwable: Throwable) : () -> Text {
    override fun invoke(): Text =
        throwable.message?.let { Text.PlainText(it) } ?: Text.ResText(R.string.error_generic)
}
