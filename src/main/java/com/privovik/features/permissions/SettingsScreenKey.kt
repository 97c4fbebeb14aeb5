package com.privovik.features.permissions

/** The key under which the system's app settings screen is opened (a denied permission can only be changed there). */
const val SettingsScreenKey = "SettingsScreen"
