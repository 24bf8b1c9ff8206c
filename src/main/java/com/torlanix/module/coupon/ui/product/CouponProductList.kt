/*
 * Gson model of the coupon's products, grouped by category. Every field has a default, so Kotlin
 * gives the class a no-argument constructor, and a key missing from the JSON keeps its empty
 * string, zero or empty list.
 */
package com.torlanix.module.coupon.ui.product

import com.google.gson.annotations.SerializedName

/** The products a coupon applies to, by category (our path webapi/Coupon/GetCouponProducts). */
class CouponProductList(@SerializedName("Categories") val categories: List<Category> = emptyList()) {
    class Category(
        @SerializedName("Name") val name: String = "",
        @SerializedName("Products") val products: List<Product> = emptyList(),
    )

    class Product(
        @SerializedName("SalePageId") val salePageId: Int = 0,
        @SerializedName("Title") val title: String = "",
        @SerializedName("Price") val price: String = "",
    )
}
