package com.torlanix.base.data.productfilter

/** A chosen filter tag: its group's title and its id. */
data class SelectedItemTag(val groupTitle: String?, val tagId: String)
