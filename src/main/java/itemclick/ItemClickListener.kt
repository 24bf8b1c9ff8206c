package itemclick

import productcard.model.ClickInfo

/**
 * Told when a product card is tapped: the card's item [itemId] and what it shows ([clickInfo]).
 */
fun interface ItemClickListener {
    fun onItemClick(itemId: Int, clickInfo: ClickInfo)
}
