/*
 * Returns a copy of the settings' reschedule channels with the phone flag negated. The settings
 * passed in are not changed here.
 */
package com.privovik.squire.ribs.profile_flow.edit_notifications.feature

import com.privovik.entities.NotificationChannels
import com.privovik.entities.NotificationSettings

object ToggleReschedulePhone : Function1<NotificationSettings, NotificationChannels> {
    override fun invoke(settings: NotificationSettings): NotificationChannels {
        return settings.reschedule.copy(phone = !settings.reschedule.phone)
    }
}
