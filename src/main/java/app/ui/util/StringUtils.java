package app.ui.util;

import java.util.Map;

import mw.l_2;

import n00.n_2;

import vv.b0_2;
import vv.p_2;

public final class StringUtils {
    public static float[] transformFloats(final int n, final int n2, final int n3, final float[] array) {
        return b0_2.i0(p_2.F(array, l_2.n(n3, n + n2)));
    }

    public static int hashFlagTimes(final boolean b, final int n, final int n2) {
        // Boolean.hashCode is 1231 for true and 1237 for false, so (true, 0, 2) gives 2462.
        return (Boolean.hashCode(b) + n) * n2;
    }

    public static String concatWith(final String s, final n_2 value) {
        return s + value;
    }

    /**
     * The map goes in through its toString, followed by c. The returned string includes anything
     * already in sb.
     */
    public static String appendAll(final StringBuilder sb, final Map map, final char c) {
        sb.append(map);
        sb.append(c);
        return sb.toString();
    }
}
