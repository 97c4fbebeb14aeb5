package stdlib.core

/**
 * Represents a dot-separated version number with three components: major, minor, and patch,
 * and allows to compare versions.
 *
 * Each component is required to be an integer from `0` to `255`.
 */
public class Version(
    public val major: Int,
    public val minor: Int,
    public val patch: Int
) : Comparable<Version> {
    /**
     * At most 0xFFFFFF, so subtracting two packed values in compareTo never overflows.
     */
    private val packed: Int

    init {
        // Each part must fit in 8 bits, so packing keeps every version distinct and in order.
        require(major in 0..255 && minor in 0..255 && patch in 0..255) {
            "Version components are out of range: $major.$minor.$patch"
        }
        // Example: 1.6.20 packs to 0x010614, which is 67092.
        this.packed = (major shl 16) + (minor shl 8) + patch
    }

    /**
     * Patch defaults to 0, so Version(1, 6) equals Version(1, 6, 0).
     */
    public constructor(major: Int, minor: Int) : this(major, minor, 0)

    /**
     * Compares this version with the specified [other] version.
     *
     * @return 0 if the versions are equal, a negative number if this version is less than the specified one,
     * or a positive number if this version is greater than the specified one.
     */
    public override operator fun compareTo(other: Version): Int =
        packed - other.packed

    /**
     * Uses the packed value, consistent with compareTo and hashCode.
     */
    override fun equals(other: Any?): Boolean =
        (this === other) || (other is Version && this.packed == other.packed)

    override fun hashCode(): Int =
        packed

    /**
     * Returns a string representation of this version,
     * for example, `1.3.0`.
     */
    override fun toString(): String =
        "$major.$minor.$patch"

    public companion object {
        /**
         * Version 1.6.20.
         */
        @JvmField
        public val CURRENT: Version = Version(1, 6, 20)
    }
}
