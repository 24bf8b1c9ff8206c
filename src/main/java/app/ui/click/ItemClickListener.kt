package app.ui.click

/** Receives a tap on a list row: the row's adapter [pos] and its [item]. */
interface ItemClickListener<T> {
    fun onItemClick(pos: Int, item: T)
}
