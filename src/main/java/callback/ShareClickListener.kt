package callback

/** Told when a list is scrolled to its end and should load its next page. */
interface ShareClickListener {
    fun onLoadMore()
}
