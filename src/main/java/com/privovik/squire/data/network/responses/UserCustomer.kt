/*
 * Response part that carries a customer's notification settings from the network.
 */
package com.privovik.squire.data.network.responses

import com.privovik.entities.NotificationSettings

data class UserCustomer(val notifications: NotificationSettings)
