package gt

/** A path of named segments (telremex.child2 builds one): [child] gives this path with one more segment. */
class SegmentPath(val segments: List<PathSegment> = emptyList()) {
    fun child(child: PathSegment): SegmentPath = SegmentPath(segments + child)

    override fun toString(): String = segments.joinToString("/")
}
