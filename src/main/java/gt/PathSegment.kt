package gt

/** One named segment of a [SegmentPath] path. */
class PathSegment(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun of(name: String): PathSegment = PathSegment(name)
    }
}
