package com.privovik.squire.utils

import app.config.ConfigSource

/**
 * Remote-config keys of the app's feature flags, in the order of the defaults that AppModule
 * registers. Callers pass a flag's 1-based number: 2 gates push handling, 4 turns on the fragment
 * (v3) booking flow, 5 lets a booking be made without paying.
 */
private val featureKeys = listOf("GoogleSignIn", "Notifications", "GooglePay", "Flagship3", "BookNoPay", "Fullstory")

fun isFeatureEnabled(feature: Int, configSource: ConfigSource): Boolean =
    configSource.getBoolean(featureKeys[feature - 1])
