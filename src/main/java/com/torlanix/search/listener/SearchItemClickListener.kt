package com.torlanix.search.listener

/** A tap on the search list's row [item] at [position]. */
fun interface SearchItemClickListener {
    fun onItemClick(item: Any?, position: Int)
}
