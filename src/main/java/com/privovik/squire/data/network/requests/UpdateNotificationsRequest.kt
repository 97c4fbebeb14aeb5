/*
 * Wraps the customer's notification settings under one notifications field.
 */
package com.privovik.squire.data.network.requests

import com.privovik.entities.NotificationSettings

data class UpdateNotificationsRequest(val notifications: NotificationSettings)
