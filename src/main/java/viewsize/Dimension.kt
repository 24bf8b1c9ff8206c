/*
 * Describes one side of a size as either a pixel count or Undefined. Pixels rejects zero or
 * negatives with IllegalArgumentException, compares by value and prints just the number.
 */
package viewsize

import androidx.annotation.Px

internal sealed class Dimension {

    internal class Pixels(@JvmField @Px val pixels: Int) : Dimension() {
        init {
            require(pixels > 0) { "px must be > 0." }
        }

        override fun equals(other: Any?) = this === other || other is Pixels && pixels == other.pixels
        override fun hashCode() = pixels
        override fun toString() = pixels.toString()
    }

    internal object Undefined : Dimension() {
        override fun toString() = "Dimension.Undefined"
    }
}
