/*
 * Builds random ints and longs, including ones bounded to a half-open range, on top of one
 * abstract bit source, nextBits. Each bounded method takes one of three paths: a direct bit draw
 * when the range size is a power of two, rejection sampling for other sizes that fit, and
 * redrawing full values when the range size overflows the type. The Default companion passes every
 * call to a generator from RandomProvider.
 */
package app.random

import app.numbers.boundsMessage
import app.numbers.log2
import app.random.provider.RandomProvider
import java.io.Serializable

/**
 * Subclasses need only implement nextBits. The other methods are built from it.
 */
abstract class Random2 {
    abstract fun nextBits(bitCount: Int): Int

    open fun nextInt(): Int = nextBits(32)

    open fun nextInt(from: Int, until: Int): Int {
        require(until > from) { boundsMessage(from, until) }
        // If the range is wider than Int.MAX_VALUE, n wraps negative. For a range of exactly 2^31
        // it wraps to Int.MIN_VALUE.
        val n = until - from

        return when {
            // n and -n == n holds only for a power of two, including Int.MIN_VALUE.
            n > 0 || n == Int.MIN_VALUE -> {
                (if (n and -n == n) {
                    nextBits(log2(n))
                } else {
                    //Rejection sampling
                    var v: Int
                    var bits: Int
                    do {
                        // ushr(1) leaves a non-negative 31-bit value.
                        v = nextInt().ushr(1)
                        bits = v % n
                    } while (v - bits + (n - 1) < 0)
                    bits
                }) + from
            }

            else -> {
                // The range is wider than 2^31 here, so each full int draw lands inside it more
                // than half the time.
                var v: Int
                //Brute force
                do {
                    v = nextInt()
                } while (v !in from..<until)
                v
            }
        }
    }

    open fun nextLong(): Long = (nextInt().toLong() shl 32) + nextInt()

    open fun nextLong(from: Long, until: Long): Long {
        require(until > from) { boundsMessage(from, until) }
        val n = until - from

        // n is zero or negative only when the range is wider than Long.MAX_VALUE. That case falls
        // to the brute force branch.
        return if (n > 0) {
            (if (n and -n == n) {
                // n has a single set bit. nLow is nonzero when that bit is in the low word, and
                // otherwise nHigh holds it.
                val nLow = n.toInt()
                val nHigh = n.ushr(32).toInt()

                if (nLow != 0)
                    nextBits(log2(nLow)).toLong() and 0xFFFFFFFFL
                else
                    if (nHigh != 1)
                        (nextBits(log2(nHigh)).toLong() shl 32) + (nextInt().toLong() and 0xFFFFFFFFL)
                    else
                        nextInt().toLong() and 0xFFFFFFFFL
            } else {
                //Rejection sampling
                var v: Long
                var bits: Long
                do {
                    // This is the same overflow rejection as nextInt, applied to a non-negative
                    // 63-bit value.
                    v = nextLong().ushr(1)
                    bits = v % n
                } while (v - bits + (n - 1) < 0)
                bits
            }) + from
        } else {
            //Brute force
            var v: Long
            do {
                v = nextLong()
            } while (v !in from..<until)
            v
        }
    }

    /** Shared instance that delegates every call to [implementation]. */
    companion object Default : Random2(), Serializable {

        /** Generator all calls are delegated to. */
        internal val implementation = RandomProvider.create()

        /**
         * Every method is overridden, not only nextBits, so bounded calls use the implementation's
         * own versions instead of the algorithms above.
         */
        override fun nextInt(): Int = implementation.nextInt()
        override fun nextInt(from: Int, until: Int): Int = implementation.nextInt(from, until)
        override fun nextLong(): Long = implementation.nextLong()
        override fun nextLong(from: Long, until: Long): Long = implementation.nextLong(from, until)
        override fun nextBits(bitCount: Int): Int = implementation.nextBits(bitCount)
    }
}
