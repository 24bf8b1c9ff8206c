package com.torlanix.data.model.category

/** A shop category of the side menu; [childList] holds its sub-categories. */
class Category(
    val id: Int = 0,
    val name: String? = null,
    val childList: ArrayList<Category>? = null,
)
