/*
 * Arithmetic helpers: int a*b+c+d with wrapping overflow, the float (n - n2) / n3 + n4, and
 * BigDecimal parsing.
 */
package app.ui.util;

import java.math.BigDecimal;

public final class MathUtils {
    public static int multiplyAdd(final int a, final int b, final int c, final int d) {
        return a * b + c + d;
    }

    public static float normalizeOffset(final float n, final float n2, final float n3, final float n4) {
        return (n - n2) / n3 + n4;
    }

    public static BigDecimal fromText(final String s) {
        // "1.500" gives 1.5 and "100" gives 1E+2; non-numeric text throws NumberFormatException.
        return new BigDecimal(s).stripTrailingZeros();
    }
}
