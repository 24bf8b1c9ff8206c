package viewsize

/** A simple [SizeResolver] that always returns a constant [size]. */
internal class FixedSizeResolver(private val size: Size) : SizeResolver {

    override suspend fun resolve() = size

    /**
     * Equality follows size, so resolvers holding equal sizes compare equal.
     */
    override fun equals(other: Any?) = this === other || other is FixedSizeResolver && size == other.size
    override fun hashCode() = size.hashCode()
}
