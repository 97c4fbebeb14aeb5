/*
 * Opens the calendar app's insert screen, prefilled from a CalendarEvent. Text fields are resolved
 * against the injected activity, and start and end are sent as epoch milliseconds. The intent
 * starts only if some activity can handle it. Otherwise the failure is reported and nothing opens.
 */
package com.privovik.common.external

import android.app.Activity
import android.content.Intent
import android.provider.CalendarContract
import android.provider.CalendarContract.Events
import android.text.format.DateUtils
import com.privovik.resources.Text
import com.privovik.common.logging.ErrorReporter
import java.time.ZonedDateTime
import javax.inject.Inject

class CalendarEventCreator @Inject constructor(
    private val activity: Activity,
) {

    fun addToCalendar(event: CalendarEvent) {
        val title = event.title.resolve(activity).toString()
        val description = event.description.resolve(activity).toString()
        // Location is optional, and a null extra is put when it is absent.
        val location = event.location?.resolve(activity)?.toString()

        val start = event.start
        val end = event.end

        val intent = Intent(Intent.ACTION_INSERT)
            .setData(Events.CONTENT_URI)
            .putExtra(Events.TITLE, title)
            .putExtra(
                CalendarContract.EXTRA_EVENT_BEGIN_TIME,
                start.toEpochSecond() * DateUtils.SECOND_IN_MILLIS
            )
            .putExtra(
                CalendarContract.EXTRA_EVENT_END_TIME,
                end.toEpochSecond() * DateUtils.SECOND_IN_MILLIS
            )
            .putExtra(Events.EVENT_LOCATION, location)
            .putExtra(Events.DESCRIPTION, description)

        // Checking resolution first avoids the ActivityNotFoundException that startActivity throws
        // when no calendar app is present.
        if (intent.resolveActivity(activity.packageManager) != null) {
            activity.startActivity(intent)
        } else {
            ErrorReporter.instance.report("Couldn't resolve a calendar activity")
        }
    }

    /**
     * The zones carried by start and end do not change the instants sent, because only epoch
     * seconds are taken from them.
     */
    data class CalendarEvent(
        val title: Text,
        val description: Text,
        val location: Text?,
        val start: ZonedDateTime,
        val end: ZonedDateTime,
    )
}
