/*
 * A BigInteger that remembers its decimal string after the first toString call; all constructors
 * and equality simply defer to BigInteger.
 */
package app.tracing;

import java.math.BigInteger;
import java.util.Random;

public class CachedBigInteger extends BigInteger {
    public String cachedString;

    /**
     * Equality and hashing ignore the cache, so an instance equals a plain BigInteger with the
     * same value.
     */
    public boolean equals(Object obj) {
        return super.equals(obj);
    }

    public int hashCode() {
        return super.hashCode();
    }

    public CachedBigInteger(String val, int radix) {
        super(val, radix);
    }

    public CachedBigInteger(String val) {
        super(val);
    }

    public CachedBigInteger(byte[] val) {
        super(val);
    }

    public CachedBigInteger(int numBits, Random rnd) {
        super(numBits, rnd);
    }

    public CachedBigInteger(int bitLength, int certainty, Random rnd) {
        super(bitLength, certainty, rnd);
    }

    public CachedBigInteger(int signum, byte[] magnitude) {
        super(signum, magnitude);
    }

    // Builds the decimal form once and reuses it afterwards.
    public String toString() {
        // The value is immutable, so the cached string never goes stale.
        if (this.cachedString == null) {
            this.cachedString = super.toString();
        }
        return this.cachedString;
    }
}
