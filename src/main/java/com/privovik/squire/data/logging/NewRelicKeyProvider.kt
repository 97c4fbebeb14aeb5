package com.privovik.squire.data.logging

import android.app.Application
import com.privovik.SquireMOTW.R
import com.privovik.common.data.environment.Environment
import com.privovik.common.data.environment.EnvironmentProvider
import javax.inject.Inject
import javax.inject.Provider

/** The New Relic application token: the production one in production, else the test one (res/values/strings_data.xml). */
class NewRelicKeyProvider @Inject constructor(
    private val application: Application,
    private val environmentProvider: EnvironmentProvider,
) : Provider<String> {
    override fun get(): String = application.getString(
        if (environmentProvider.get() is Environment.Production) R.string.newrelic_key_production else R.string.newrelic_key_test
    )
}
