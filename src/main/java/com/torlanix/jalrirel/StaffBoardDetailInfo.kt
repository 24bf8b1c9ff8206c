/*
 * Models the staff-board detail query's text and its answer, which JalriRelViewModel parses and
 * turns into DetailState.
 */
package com.torlanix.jalrirel

import app.cart.viewmodel.ProductItem
import java.math.BigDecimal
import staffboard.RelatedWork

/** A staff-board work's detail as GraphQL Android_getStaffBoardDetail answers it. */
class StaffBoardDetailInfo(
    val workId: String? = null,
    val title: String? = null,
    val staffName: String? = null,
    val content: String? = null,
    val videoUrl: String? = null,
    val shareUrl: String? = null,
)

/** The answer of Android_getStaffBoardDetail (variable "workId"). */
class StaffBoardDetailData(
    val staffBoardDetail: StaffBoardDetailInfo? = null,
    val relatedWorks: List<RelatedWork>? = null,
    val products: List<Product>? = null,
) {
    /**
     * Every parameter has a default, so a field missing from the answer reads as 0 or null.
     */
    class Product(val salePageId: Int = 0, val title: String? = null, val picUrl: String? = null, val price: BigDecimal? = null) {
        /**
         * A null title or picture becomes "" and a null price becomes zero, with an empty list as
         * the third argument.
         */
        fun toItem() = ProductItem(salePageId, title.orEmpty(), emptyList(), picUrl.orEmpty(), price ?: BigDecimal.ZERO)
    }

    companion object {
        const val OPERATION = "Android_getStaffBoardDetail"
        /**
         * One request fetches the detail, the related works and the products, all by the same
         * $workId.
         */
        const val QUERY = "query Android_getStaffBoardDetail(\$workId: String) { staffBoardDetail(workId: \$workId) { workId title staffName content videoUrl shareUrl } relatedWorks(workId: \$workId) { Id ImageUrl Title } products(workId: \$workId) { salePageId title picUrl price } }"
    }
}
