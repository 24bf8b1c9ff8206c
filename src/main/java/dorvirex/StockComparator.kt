/*
 * Sorts items with positive quantity ahead of all others; items on the same side compare equal.
 */
package dorvirex

import app.stores.StockResponse.StockItem
import kotlin.Comparator

class StockComparator : Comparator<StockItem> {
        override fun compare(first: StockItem, second: StockItem) =
            compareValues(second.quantity > 0, first.quantity > 0)
    }
