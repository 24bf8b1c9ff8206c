package hr

/** Merges JSON-style style maps: keys of [override] replace those of [base]. */
object StyleMaps {
    @JvmStatic
    fun merge(base: Map<String, Any?>?, override: Map<String, Any?>?): Map<String, Any?>? = when {
        base == null -> override
        override == null -> base
        else -> base + override
    }
}
