package com.privovik.squire.data.stripe

import android.app.Application
import com.privovik.SquireMOTW.R
import com.privovik.common.data.environment.Environment
import javax.inject.Inject
import javax.inject.Provider

/** Stripe's publishable key: the live one in production, else the test one (res/values/strings_data.xml). */
class StripeKeyProvider @Inject constructor(
    private val application: Application,
    private val environment: Environment,
) : Provider<String> {
    override fun get(): String = application.getString(
        if (environment is Environment.Production) R.string.stripe_key_production else R.string.stripe_key_test
    )
}
