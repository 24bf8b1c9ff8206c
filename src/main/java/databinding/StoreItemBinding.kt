package databinding

import android.view.View
import android.widget.TextView
import com.torlanix.R

/** The views of the retail-store list pop-up's row (retail_store_list_popup_item), as view binding would give them. */
class StoreItemBinding private constructor(val root: View) {
    val storeName: TextView = root.findViewById(R.id.retailStoreItemName)
    val distance: TextView = root.findViewById(R.id.retailStoreItemDistance)
    val currentStoreTitle: TextView = root.findViewById(R.id.retailStoreItemCurrent)

    companion object {
        @JvmStatic
        fun bind(view: View): StoreItemBinding = StoreItemBinding(view)
    }
}
