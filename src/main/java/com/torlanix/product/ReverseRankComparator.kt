/*
 * Orders promotions by rank, highest first, by swapping the operands.
 */
package com.torlanix.product

import promotion.PromotionInfo

class ReverseRankComparator<T : PromotionInfo> : Comparator<T> {
    override fun compare(o1: T, o2: T): Int {
        return compareValues(o2.rank, o1.rank)
    }
}
