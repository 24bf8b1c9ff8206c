package com.torlanix.data.model.category

/** A shop category of the side menu; [childList] holds its sub-categories. */
class Category(
    val id: Int = 0,
    val name: String? = null,
    val childList: ArrayList<Category>? = null,
) {
    /** The category's id as the coupon products screen reads it. */
    val categoryId: Int get() = id
}
