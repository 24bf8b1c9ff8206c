/*
 * Maps stock states to their strings; from simply calls findByValue.
 */
package app.shopconfig

enum class StockStatus(val value: String) {
    OUT_OF_STOCK("OutOfStock"),
    NO_RESTOCK("NoRestock"),
    RESTOCK("Restock"),
    BACK_IN_STOCK_ALERT("BackInStockAlert");

    companion object {
        @JvmStatic
        fun from(value: String?): StockStatus = findByValue(value)

        @JvmStatic
        fun findByValue(value: String?): StockStatus {
            // Matching ignores case, so "restock" gives RESTOCK; null or any unmatched string
            // falls back to NO_RESTOCK rather than null.
            return StockStatus.values().firstOrNull {
                it.value.equals(value, true)
            } ?: NO_RESTOCK
        }
    }
}
