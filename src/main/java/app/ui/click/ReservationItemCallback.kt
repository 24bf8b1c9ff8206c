package app.ui.click

/**
 * A holder's link to its adapter: the adapter's live item list and the click listener the row's
 * type was registered with, which [BaseViewHolder] calls on a tap.
 */
class ReservationItemCallback(val adapter: Adapter) : BaseViewHolder.ItemCallback {

    /** The items a click position is read from and the listener that receives the click. */
    class Adapter(val items: List<Any?>, val itemClickListener: ItemClickListener<Any?>)
}
