package gt

/** A path of named segments (telremex.child2 builds one): [c] gives this path with one more segment. */
class c_2(val segments: List<f_2> = emptyList()) {
    fun c(child: f_2): c_2 = c_2(segments + child)

    override fun toString(): String = segments.joinToString("/")
}
