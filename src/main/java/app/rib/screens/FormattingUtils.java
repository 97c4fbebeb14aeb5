/*
 * Stateless static helpers for string joining, hash mixing, one JSON property and grouped Kotlin
 * null checks; none keep data between calls.
 */
package app.rib.screens;

import androidx.compose.ui.graphics.Color;

import com.privovik.entities.Appointment;

import kotlin.jvm.internal.Intrinsics;

import com.google.gson.JsonObject;

public final class FormattingUtils {
    public static int[] newIntArray() {
        // Every call returns a new zero-filled array of length 18.
        return new int[18];
    }

    public static int combineHashes(long hash, int prime, int multiplier) {
        // Long.hashCode folds the two 32-bit halves; e.g. hash 5, prime 7, multiplier 31 gives (5
        // + 7) * 31 = 372, and large results wrap.
        return (Long.hashCode(hash) + prime) * multiplier;
    }

    public static String concatWithInt(String prefix, int value, String separator, int value2, String suffix) {
        return prefix + value + separator + value2 + suffix;
    }

    public static String concatWithAppointment(String prefix, Appointment suffix, String separator) {
        return prefix + suffix + separator;
    }

    public static void addBooleanProperty(Boolean obj, JsonObject l, String str1) {
        // obj is unboxed, so a null Boolean throws NullPointerException.
        l.addProperty(str1, obj.booleanValue());
    }

    public static void requireParameters(String p0, String p1, String p2, String p3, String p4, String p5) {
        // Each value is checked against the name that follows it: p0 with p1, p2 with p3, p4 with
        // p5.
        Intrinsics.checkNotNullParameter(p0, p1);
        Intrinsics.checkNotNullParameter(p2, p3);
        Intrinsics.checkNotNullParameter(p4, p5);
    }

    public static void appendParts(StringBuilder builder, String part1, String part2, int value, String part3) {
        builder.append(part1);
        builder.append(part2);
        builder.append(value);
        builder.append(part3);
    }

    public static int combineLongHashes(long value1, int base, int multiplier) {
        // Same formula as combineHashes.
        return (Long.hashCode(value1) + base) * multiplier;
    }
}
