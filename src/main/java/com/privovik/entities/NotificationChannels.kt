package com.privovik.entities

import java.io.Serializable

/** The channels (e-mail, SMS, push) on which the customer gets one kind of appointment notification. */
data class NotificationChannels(
    val email: Boolean = false,
    val phone: Boolean = false,
    val push: Boolean = false,
) : Serializable
