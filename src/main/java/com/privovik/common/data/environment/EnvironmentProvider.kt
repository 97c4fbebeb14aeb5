/*
 * Chooses which backend environment, a name plus a base URL, the app talks to, from a fixed list
 * of five entries. setEnvironment stores a chosen name in SharedPreferences under
 * "current_environment", and get reads that name back, using the injected default key when nothing
 * is stored. A stored name that matches no entry is reported through ErrorReporter, and the
 * default entry is returned instead, or the first entry if the default key also matches nothing.
 */
package com.privovik.common.data.environment

import android.content.SharedPreferences
import com.privovik.common.data.environment.Environment as AddToCalendarItem
import com.privovik.common.logging.ErrorReporter
import javax.inject.Inject
import javax.inject.Provider

class EnvironmentProvider @Inject constructor(
    @EnvironmentKey private val defaultEnvironmentKey: String,
    private val sharedPreferences: SharedPreferences
) : Provider<AddToCalendarItem> {

    /**
     * Both methods look entries up by name with find, which returns the first match, so names in
     * this list must stay unique.
     */
    val environments: List<AddToCalendarItem> = listOf(
        AddToCalendarItem.Demo("https://api-demo-1.backend.example/v1/"),
        AddToCalendarItem.Named(name = "dev", baseUrl = "https://api-dev.backend.example/v1/"),
        AddToCalendarItem.Named(name = "qa", baseUrl = "https://api-qa-1.backend.example/v1/"),
        AddToCalendarItem.Named(name = "staging", baseUrl = "https://api-staging-1.backend.example/v1/"),
        AddToCalendarItem.Production(baseUrl = "https://api.backend.example/v1/")
    )

    fun setEnvironment(environmentName: String) {
        // An unknown name throws before anything is written, so the previously stored environment
        // stays in effect.
        val newEnvironment = environments.find { it.name == environmentName }
            ?: throw IllegalArgumentException("Only one of the next environments are supported: ${environments.joinToString { it.name }}")

        // commit() writes synchronously, so a get() made after this returns already sees the new
        // name.
        sharedPreferences.edit().putString("current_environment", newEnvironment.name).commit()
    }

    override fun get(): AddToCalendarItem {
        // A backend named by the system property "squire.backend.url" (the stand-in in stubs/backend) wins over both.
        System.getProperty("squire.backend.url")?.let { return AddToCalendarItem.Named(name = "local", baseUrl = it) }
        // With nothing stored yet, the injected defaultEnvironmentKey is used as the name.
        val environmentName = sharedPreferences.getString("current_environment", null) ?: defaultEnvironmentKey

        val currentEnvironment = environments.find { it.name == environmentName }

        // Example: the stored name "uat" matches no entry, so it is reported, then "qa" is
        // returned if that is the default key, or the Demo entry if the default key is unknown
        // too.
        if (currentEnvironment == null) {
            ErrorReporter.instance.report("Illegal environment specified: %s. Please, check if everything is correct", environmentName)

            return environments.find { it.name == defaultEnvironmentKey }
                ?: environments.first()
        }

        return currentEnvironment
    }
}
