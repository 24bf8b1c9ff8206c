package hr

/** Merges JSON-style style maps: keys of [override] replace those of [base]. */
object s0_2 {
    @JvmStatic
    fun j(base: Map<String, Any?>?, override: Map<String, Any?>?): Map<String, Any?>? = when {
        base == null -> override
        override == null -> base
        else -> base + override
    }
}
