package cart

/** A row of the cart list: its view type and its place among the rows. */
interface CartItem {
    fun getItemType(): Int

    fun getRank(): Int
}
