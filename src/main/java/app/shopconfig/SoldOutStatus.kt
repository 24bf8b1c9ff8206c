/*
 * Maps the two sold-out states to the Int codes SoldOutTypeConfig stores.
 */
package app.shopconfig

enum class SoldOutStatus(val value: Int) {
    OUT_OF_STOCK(0),
    RESTOCK(1);

    companion object
}
