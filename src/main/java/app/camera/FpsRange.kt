/*
 * An integer min..max range used as a camera parameter and also as a ClosedRange, passing start,
 * endInclusive and contains through to an IntRange. Equality and hashing depend only on min and
 * max.
 */
package app.camera

class FpsRange(val min: Int, val max: Int) : CameraParameter, ClosedRange<Int> {

    /**
     * When min exceeds max this range is empty, so contains returns false for every value.
     */
    private val range = min..max

    override val start: Int
        get() = range.start

    override val endInclusive: Int
        get() = range.endInclusive

    override fun contains(value: Int): Boolean {
        return range.contains(value)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is FpsRange) return false

        if (min != other.min) return false
        if (max != other.max) return false

        return true
    }

    override fun hashCode(): Int {
        var result = min
        // Combines as 31*min+max; for example, min=15 and max=30 gives 495.
        result = 31 * result + max
        return result
    }

    override fun toString(): String {
        return "FpsRange(min=$min, max=$max)"
    }
}
