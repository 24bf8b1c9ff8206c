/*
 * Pairs a width and a height Dimension and compares them by value. ORIGINAL has both sides
 * Undefined.
 */
package viewsize

import kotlin.jvm.JvmField

internal class Size(val width: Dimension, val height: Dimension) {

    companion object {
        @JvmField val ORIGINAL = Size(Dimension.Undefined, Dimension.Undefined)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Size) return false
        if (width != other.width) return false
        if (height != other.height) return false
        return true
    }

    override fun hashCode(): Int {
        var result = width.hashCode()
        // Width 2 px and height 3 px hash to 31 × 2 + 3 = 65.
        result = 31 * result + height.hashCode()
        return result
    }

    override fun toString() = "Size(width=$width, height=$height)"
}
