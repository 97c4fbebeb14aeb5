/*
 * Wraps a Long that is read as an unsigned 64-bit number, and compares and prints it in unsigned
 * order.
 */
package stdlib.core

class ULong constructor(val data: Long) : Comparable<ULong> {

    override operator fun compareTo(other: ULong): Int {
        val c = other.data
        // Flipping the sign bit maps unsigned order onto signed order. 0 becomes Long.MIN_VALUE
        // and -1 (all bits set) becomes Long.MAX_VALUE, so -1 sorts highest.
        val leftSide = data xor Long.MIN_VALUE
        val rightSide = c xor Long.MIN_VALUE

        if(leftSide < rightSide) return -1
        if(leftSide == rightSide) return 0

        return 1
    }

    override fun equals(other: Any?): Boolean {
        return other is ULong && data == other.data
    }

    override fun toString(): String {
        val c = data
        if (c >= 0L) {
            return c.toString(10)
        }
        // Unsigned division by 10 for values with the top bit set
        val radix = 10L
        // Halving with ushr keeps the dividend non-negative, and doubling leaves the quotient at
        // most one short. For -1 (2^64-1) this gives quotient 1844674407370955160 and remainder
        // 15, which the check turns into 1844674407370955161 and 5.
        var quotient = ((c ushr 1) / radix) shl 1
        var remainder = c - quotient * radix
        if (remainder >= radix) {
            remainder -= radix
            quotient += 1L
        }
        return quotient.toString(10) + remainder.toString(10)
    }

    override fun hashCode(): Int {
        return (data xor (data ushr 32)).toInt()
    }

    companion object {
        const val ZERO: Int = 0
    }
}
