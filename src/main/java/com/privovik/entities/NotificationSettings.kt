package com.privovik.entities

import java.io.Serializable

/** The customer's notification preferences: the channels for confirmations, reschedules and cancellations. */
data class NotificationSettings(
    val confirm: NotificationChannels = NotificationChannels(),
    val reschedule: NotificationChannels = NotificationChannels(),
    val cancel: NotificationChannels = NotificationChannels(),
) : Serializable
