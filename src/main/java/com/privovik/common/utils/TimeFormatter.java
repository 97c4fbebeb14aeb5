/*
 * Formats times and durations for display. formatTime and formatDateTime share one path: they
 * default a null zone to UTC, format with a fresh en-US SimpleDateFormat in that zone, then
 * lower-case the AM/PM marker. formatDuration splits a Duration into hours and leftover minutes
 * and picks a string resource with matching arguments. That result is returned as Text rather than
 * as a String.
 */
package com.privovik.common.utils;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;

import java.time.Duration;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;



import kotlin.Pair;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;




/**
 * Three separate instances are created: INSTANCE, supplier and defaultInstance are never the
 * same object.
 */
public final class TimeFormatter {
    public static final TimeFormatter INSTANCE = new TimeFormatter();
    public static final TimeFormatter supplier = new TimeFormatter();
    public static final TimeFormatter defaultInstance = new TimeFormatter();
    // Analytics user property names; userPropertyShortNames holds their short keys at the same index
    public static final String[] userPropertyNames = {"firebase_last_notification", "first_open_time",
            "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset",
            "first_open_after_install", "lifetime_user_engagement", "session_user_engagement",
            "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number",
            "session_id"};
    public static final String[] userPropertyShortNames = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi",
            "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    public String formatTime(Date time, String timeZoneCode) {
        if (timeZoneCode == null) {
            timeZoneCode = "UTC";
        }
        // An unrecognised zone ID makes TimeZone fall back to GMT instead of failing.
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneCode);
        // A fixed en-US locale makes the markers the English AM and PM that the replacements below
        // look for.
        Locale locale = new Locale("en", "US");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mma", locale);
        simpleDateFormat.setTimeZone(timeZone);
        String result = simpleDateFormat.format(time.getTime());
        // For a time of 14:05 in the chosen zone, h:mma yields 2:05PM, which becomes 2:05pm.
        result = StringsKt.replace(result, "AM", "am", false);
        result = StringsKt.replace(result, "PM", "pm", false);
        return result;
    }

    public String formatDateTime(Date time, String timeZoneCode) {
        if (timeZoneCode == null) {
            timeZoneCode = "UTC";
        }
        TimeZone timeZone = TimeZone.getTimeZone(timeZoneCode);
        Locale locale = new Locale("en", "US");
        // Weekday and month come out as English abbreviations, and the day of month and the hour
        // have no leading zero.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d, h:mma", locale);
        simpleDateFormat.setTimeZone(timeZone);
        String result = simpleDateFormat.format(time.getTime());
        result = StringsKt.replace(result, "AM", "am", false);
        result = StringsKt.replace(result, "PM", "pm", false);
        return result;
    }

    public Text formatDuration(Duration duration) {
        long durationInMins = duration.toMinutes();
        // toMinutes truncates seconds, so 90 seconds count as 1 minute.
        long minsSegment = durationInMins % 60;
        long hoursSegment = duration.toHours();
        Pair<Integer, List> resultConfig;
        // Traced: 45 minutes gives hours 0 and time_in_mins with [45]; 120 gives time_in_hours
        // with [2]; 150 gives time_in_hours_and_mins with [2, 30]. Anything under one minute
        // yields time_in_mins with [0].
        if (hoursSegment == 0) {
            resultConfig = new Pair<>(
                    R.string.time_in_mins, CollectionsKt.listOf(Long.valueOf(minsSegment)));
        } else if (minsSegment == 0) {
            resultConfig = new Pair<>(
                    R.string.time_in_hours, CollectionsKt.listOf(Long.valueOf(hoursSegment)));
        } else {
            resultConfig = new Pair<>(
                    R.string.time_in_hours_and_mins,
                    ArraysKt.asList(new Long[]{Long.valueOf(hoursSegment), Long.valueOf(minsSegment)}));
        }
        return new Text.ResText(resultConfig.getFirst(), resultConfig.getSecond());
    }

}
