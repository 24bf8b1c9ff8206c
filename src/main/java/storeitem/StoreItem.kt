package storeitem

/** A row of the retail-store list pop-up: the store, its distance in km, whether it is picked. */
data class StoreItem(val id: Int, val name: String, val distance: Double, val isSelected: Boolean)
