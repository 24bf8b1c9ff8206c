package gt

/** One named segment of a [c_2] path. */
class f_2(val name: String) {
    override fun toString(): String = name

    companion object {
        @JvmStatic
        fun f(name: String): f_2 = f_2(name)
    }
}
