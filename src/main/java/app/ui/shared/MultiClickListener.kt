package app.ui.shared

import android.view.View
import com.torlanix.data.model.brivanor.FavoriteLocation
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartOtherOptionController
import navigation.ActivityUtils
import delivery.DeliveryOtherOptionWrapper
import delivery.FragmentHolder

/**
 * One click listener shared by two uses. Type 0 expects a FavoriteLocation and a
 * BrivaNorInfoViewHolder. Any other type expects a ShoppingCartOtherOptionController and a
 * DeliveryOtherOptionWrapper. Other argument types fail the casts with ClassCastException.
 */
class MultiClickListener(private val type: Int, private val first: Any?, private val second: Any?) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> { // opens the clicked favorite location
                val favorite = first as FavoriteLocation
                val holder = second as BrivaNorInfoViewHolder
                ActivityUtils.favoriteLocation(
                    favorite.id.toString()
                ).startActivity(
                    context = holder.itemView.context
                )
            }
            else -> { // selects the clicked option within its delivery type
                val controller = first as ShoppingCartOtherOptionController
                val wrapper = second as DeliveryOtherOptionWrapper
                ((controller.fragmentHolder as FragmentHolder).fragment as ShoppingCartDeliveryOtherOptionFragment).apply {
                    mAdapter.deliveryTypeList
                        .forEach { Option ->
                            if (Option.type == wrapper.type) {
                                // Within the clicked option's delivery type, only the option with
                                // a matching id stays selected. Options of other types keep their
                                // state.
                                Option.option.isSelected = Option.option.id == wrapper.option.id
                            }
                        }
                    // Selection can change in many rows, so the whole list is refreshed.
                    mAdapter.notifyDataSetChanged()
                }
            }
        }
    }
}
