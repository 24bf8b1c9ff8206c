package points.pay

import java.math.BigDecimal

/** One SKU of a sale page as the SKU dialog offers it: its id, name, stock and per-add limit. */
data class SkuProperty(
    val skuId: Int,
    val name: String,
    /** Units still on sale (0: sold out). */
    val sellingQty: Int,
    /** Most units one add may take (0: only the stock limits it). */
    val onceQty: Int,
    val price: BigDecimal?,
) {
    /** The most units one add of this SKU may take. */
    val maxQty: Int get() = if (onceQty > 0) minOf(onceQty, sellingQty) else sellingQty
}
