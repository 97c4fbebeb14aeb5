/*
 * Unrelated helpers for float slicing, hashing and string building.
 */
package app.ui.util;

import java.util.Map;

import kotlin.collections.ArraysKt;

import java.math.BigDecimal;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;

public final class StringUtils {
    public static float[] transformFloats(final int n, final int n2, final int n3, final float[] array) {
        // Takes indices from n3 up to, but not including, n + n2. transformFloats(2, 3, 1, a)
        // returns a[1] through a[4], and indices past the end of the array throw.
        return CollectionsKt.toFloatArray(ArraysKt.slice(array, RangesKt.until(n3, n + n2)));
    }

    public static int hashFlagTimes(final boolean b, final int n, final int n2) {
        return (Boolean.hashCode(b) + n) * n2;
    }

    public static String concatWith(final String s, final BigDecimal value) {
        return s + value;
    }

    public static String appendAll(final StringBuilder sb, final Map map, final char c) {
        // sb itself is changed: it receives the map's toString and then c, and the builder's whole
        // content is returned.
        sb.append(map);
        sb.append(c);
        return sb.toString();
    }
}
