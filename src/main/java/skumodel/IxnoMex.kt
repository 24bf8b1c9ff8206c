package skumodel

/** One choosable option of the SKU dialog (a SKU, a buy type or a delivery period). */
data class IxnoMex(
    val id: String,
    val title: String,
    val isSelected: Boolean = false,
    /** False for an option that can't be chosen now (e.g. a sold-out SKU). */
    val isEnabled: Boolean = true,
)
