package com.privovik.common.utils;

import com.privovik.SquireMOTW.R;
import com.privovik.resources.Text;

import j$.time.Duration;
import j$.util.DesugarTimeZone;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import op.da_2;
import op.ea_2;

import py.g_2;
import py.i_2;
import py.j_2;
import py.l_2;
import py.o_2;

import stdlib.core.k_2;

import vp.a1_2;
import vp.b1_2;
import vp.z0_2;

import vv.t_2;

import wy.s_2;

/**
 * Three separate instances are created: sharedInstance, supplier and defaultInstance are never the
 * same object.
 */
public final class TimeFormatter implements z0_2 {
    public static final TimeFormatter sharedInstance = new TimeFormatter();
    // Style attributes read by the fast scroller
    public static final int[] fastScrollAttrs = {R.attr.fastScrollAutoHide, R.attr.fastScrollAutoHideDelay,
            R.attr.fastScrollPopupBackgroundSize, R.attr.fastScrollPopupBgColor, R.attr.fastScrollPopupPosition,
            R.attr.fastScrollPopupTextColor, R.attr.fastScrollPopupTextSize, R.attr.fastScrollThumbColor,
            R.attr.fastScrollThumbInactiveColor, R.attr.fastScrollTrackColor};
    public static final TimeFormatter supplier = new TimeFormatter();
    public static final TimeFormatter defaultInstance = new TimeFormatter();
    // Analytics user property names; userPropertyShortNames holds their short keys at the same index
    public static final String[] userPropertyNames = {"firebase_last_notification", "first_open_time",
            "first_visit_time", "last_deep_link_referrer", "user_id", "last_advertising_id_reset",
            "first_open_after_install", "lifetime_user_engagement", "session_user_engagement",
            "non_personalized_ads", "ga_session_number", "ga_session_id", "last_gclid", "session_number",
            "session_id"};
    /**
     * session_number and ga_session_number both map to _sno, and session_id and ga_session_id both
     * map to _sid, so one short key can match two long names.
     */
    public static final String[] userPropertyShortNames = {"_ln", "_fot", "_fvt", "_ldl", "_id", "_lair", "_fi",
            "_lte", "_se", "_npa", "_sno", "_sid", "_lgclid", "_sno", "_sid"};

    // Compares two simple types by argument count, nullability, constructor and arguments
    public static final boolean equalSimpleTypes(o_2 context, j_2 first, j_2 second) {
        // All four checks must agree before any argument is looked at; any mismatch returns false.
        if (context.W(first) == context.W(second) && context.J(first) == context.J(second)
                && (context.C(first) == null) == (context.C(second) == null)
                && context.Z(context.a(first), context.a(second))) {
            // When y accepts the pair, the arguments are not compared at all.
            if (context.y(first, second)) {
                return true;
            }
            int count = context.W(first);
            for (int index = 0; index < count; index++) {
                l_2 firstArgument = context.a0(first, index);
                l_2 secondArgument = context.a0(second, index);
                // Arguments must agree on N; t and the recursive comparison of r apply only where
                // N is false.
                if (context.N(firstArgument) != context.N(secondArgument)) {
                    return false;
                }
                if (!context.N(firstArgument)) {
                    if (context.t(firstArgument) != context.t(secondArgument)) {
                        return false;
                    }
                    if (!equalTypes(context, context.r(firstArgument), context.r(secondArgument))) {
                        return false;
                    }
                }
            }
            return true;
        }
        return false;
    }

    // Compares two types either as simple types or by both of their bounds
    public static final boolean equalTypes(o_2 context, i_2 first, i_2 second) {
        // The same reference is equal without consulting the context.
        if (first == second) {
            return true;
        }
        j_2 firstSimple = context.d(first);
        j_2 secondSimple = context.d(second);
        if (firstSimple != null && secondSimple != null) {
            return equalSimpleTypes(context, firstSimple, secondSimple);
        }
        g_2 firstFlexible = context.E(first);
        g_2 secondFlexible = context.E(second);
        if (firstFlexible != null && secondFlexible != null) {
            // Both bounds must match, e with e and b with b.
            return equalSimpleTypes(context, context.e(firstFlexible), context.e(secondFlexible))
                    && equalSimpleTypes(context, context.b(firstFlexible), context.b(secondFlexible));
        }
        // A simple type never equals a flexible one; mixed pairs, and pairs where neither lookup
        // succeeds, are unequal.
        return false;
    }

    /**
     * A null zone means UTC. The en-US locale keeps the markers as AM and PM whatever the device
     * locale, which the two replacements below rely on.
     */
    public String formatTime(Date time, String timeZoneCode) {
        if (timeZoneCode == null) {
            timeZoneCode = "UTC";
        }
        TimeZone timeZone = DesugarTimeZone.getTimeZone(timeZoneCode);
        Locale locale = new Locale("en", "US");
        // A new formatter per call, since SimpleDateFormat is not thread-safe and must not be
        // shared.
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("h:mma", locale);
        simpleDateFormat.setTimeZone(timeZone);
        String result = simpleDateFormat.format(time.getTime());
        result = s_2.q(result, "AM", "am", false, 4);
        result = s_2.q(result, "PM", "pm", false, 4);
        return result;
    }

    public String formatDateTime(Date time, String timeZoneCode) {
        if (timeZoneCode == null) {
            timeZoneCode = "UTC";
        }
        TimeZone timeZone = DesugarTimeZone.getTimeZone(timeZoneCode);
        Locale locale = new Locale("en", "US");
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, MMM d, h:mma", locale);
        simpleDateFormat.setTimeZone(timeZone);
        String result = simpleDateFormat.format(time.getTime());
        result = s_2.q(result, "AM", "am", false, 4);
        result = s_2.q(result, "PM", "pm", false, 4);
        return result;
    }

    public Text formatDuration(Duration duration) {
        // Minutes are taken modulo 60 while hours are whole hours: 90 minutes gives 1 and 30, 120
        // gives 2 and 0, 45 gives 0 and 45.
        long durationInMins = duration.toMinutes();
        long minsSegment = durationInMins % 60;
        long hoursSegment = duration.toHours();
        k_2<Integer, List> resultConfig;
        // Zero hours picks the minutes string, so a zero duration shows 0 minutes; a zero minute
        // part drops the minutes.
        if (hoursSegment == 0) {
            resultConfig = new k_2<>(
                    R.string.time_in_mins, vv.s_2.a(Long.valueOf(minsSegment)));
        } else if (minsSegment == 0) {
            resultConfig = new k_2<>(
                    R.string.time_in_hours, vv.s_2.a(Long.valueOf(hoursSegment)));
        } else {
            resultConfig = new k_2<>(
                    R.string.time_in_hours_and_mins,
                    t_2.e(new Long[]{Long.valueOf(hoursSegment), Long.valueOf(minsSegment)}));
        }
        return new Text.ResText(resultConfig.c, resultConfig.d);
    }

    @Override
    public Object zza() {
        // Reading the field makes sure b1_2 is initialized before the lookup
        a1_2 settings = b1_2.c;
        return ((ea_2) da_2.d.c.zza()).zza();
    }
}
