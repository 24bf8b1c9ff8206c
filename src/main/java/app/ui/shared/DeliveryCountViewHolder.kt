/*
 * Shows three delivery status counts and a themed button for a DeliveryCountData item. Each count
 * is written as text and coloured with the theme colour when positive, or black otherwise. The
 * button gets the theme button style and a ClickActionDispatcher built with this holder and type
 * 1.
 */
package app.ui.shared

import android.view.View
import android.widget.TextView
import app.brivanor.BaseViewHolder
import itemdata.DeliveryCountData
import common.ColorRes
import databinding.DeliveryCountBinding
import theme.ThemeColorHelper
import app.brivanor.listener.ClickActionDispatcher as DeliveryCountClickListener
import items.MemberZoneDataItem

class DeliveryCountViewHolder(
    itemView: View
) : BaseViewHolder(itemView) {

    private val binding = DeliveryCountBinding.bind(itemView)
    val context = itemView.context

    /**
     * Items of any other type leave the views untouched.
     */
    override fun onBind(data: MemberZoneDataItem) {
        if (data is DeliveryCountData) {
            data.waitForShipping.setCountText(binding.waitForShippingCount)
            data.shipping.setCountText(binding.shippingCount)
            data.delivery.setCountText(binding.deliveryCount)

            ThemeColorHelper.getInstance().applyButtonStyle(binding.telriNexBtn)

            binding.telriNexBtn.setOnClickListener(
                DeliveryCountClickListener(
                    this,
                    1
                )
            )
        }
    }

    companion object {

        /**
         * Only counts above zero get the theme colour; zero and negative counts get black. Both
         * branches set a colour, so a rebound view never keeps its previous colour.
         */
        private fun Int.setCountText(textView: TextView) {
            textView.text = this.toString()

            if (this > 0) {
                val color = ThemeColorHelper.getInstance().getThemeColor()
                textView.setTextColor(color)
            } else {
                val color = textView.context.getColor(ColorRes.cms_color_black)
                textView.setTextColor(color)
            }
        }
    }
}
