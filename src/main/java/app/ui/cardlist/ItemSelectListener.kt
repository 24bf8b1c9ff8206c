/*
 * Marks every item whose card number equals the tapped card's as selected and all the others as
 * unselected. It then rebinds every row.
 */
package app.ui.cardlist

import switchcard.SwitchCardItem

class ItemSelectListener(
     val adapter: SwitchCardAdapter
) : (SwitchCardItem) -> Unit {
    override fun invoke(item: SwitchCardItem) {
        val id = item.cardNumber
        adapter.items.forEach {
            it.isSelected = it.cardNumber == id
        }
        adapter.notifyDataSetChanged()
    }
}
