/*
 * Pairs a sale page id with a mutable quantity, and compares and hashes by both values.
 */
package product

/**
 * Because qty is a var and feeds both equals and hashCode, changing it while the wrapper sits in a
 * hash-based set or map leaves it filed under its old hash.
 */
class ShoppingCartProductQtyWrapper(val salePageId: Int, var qty: Int) {
    override fun equals(other: Any?): Boolean {
        return when {
            this === other ->
                true
            other !is ShoppingCartProductQtyWrapper ->
                false
            else -> {
                when {
                    this.salePageId != other.salePageId ->
                        false
                    this.qty != other.qty ->
                        false
                    else ->
                        true
                }
            }
        }
    }

    override fun hashCode(): Int {
        var result = salePageId.hashCode()
        // Combines the two values with the multiplier 31; for example, salePageId 2 and qty 3 give
        // 31 * 2 + 3 = 65.
        result = 31 * result + qty.hashCode()
        return result
    }

    override fun toString(): String {
        return "ShoppingCartProductQtyWrapper(salePageId=$salePageId, qty=$qty)"
    }
}
