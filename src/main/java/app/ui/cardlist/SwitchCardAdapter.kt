/*
 * Lists loyalty cards that the user can select. Each row shows a radio icon, the title with the
 * card number, and an image. A tap goes through ClickHandler to the holder's ItemSelectListener.
 * That listener rewrites the selection flags on the items and refreshes the whole list.
 */
package app.ui.cardlist

import android.graphics.Color
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import app.callbacks.DrawableRes2
import app.callbacks.LayoutRes
import app.util.ImageLoader
import app.util.LayoutInflaterProvider

import databinding.LoyaltyPointSwitchCardItemBinding

import baseres.StringResources

import switchcard.SwitchCardItem

class SwitchCardAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Selection state lives on the items, so a new list brings its own selection. The adapter is
     * not notified when this is assigned.
     */
    var items: List<SwitchCardItem> = emptyList()

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val viewHolder = holder as SwitchCardViewHolder
        val item = items[position]

        // Binds the existing row view again on each call rather than inflating a new one.
        val binding = LoyaltyPointSwitchCardItemBinding.bind(viewHolder.itemView)

        // The selected state changes both the icon glyph and its color, blue for selected and grey
        // for unselected.
        if (item.isSelected) {
            binding.radioIcon.text = binding.radioIcon.context.getString(StringResources.icon_radio_selected)
            binding.radioIcon.setTextColor(Color.parseColor("#3B82F6"))
        } else {
            binding.radioIcon.text = binding.radioIcon.context.getString(StringResources.icon_radio_unselected)
            binding.radioIcon.setTextColor(Color.parseColor("#A0A3A9"))
        }

        // For example, title Gold with card number 1234 shows as "Gold 1234".
        binding.cardText.text = "${item.title} ${item.cardNumber}"

        val picasso = ImageLoader.getInstance(viewHolder.context)

        // The default member card drawable serves as the placeholder, and ImageLoadCallback also
        // uses it when loading fails.
        picasso.loadImageWithPlaceholder(item.imageUrl,
                binding.cardImage,
                DrawableRes2.default_member_card,
                ImageLoadCallback(binding,
                        viewHolder))

        // A new handler is set on each bind, so a click always carries the item now at this
        // position.
        viewHolder.itemView.setOnClickListener(ClickHandler(viewHolder, item, ClickHandler.CLICK_ON_SWITCH_CARD_VIEW_HOLDER))

    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layoutInflater = LayoutInflaterProvider.from(parent.context)
        val viewRoot = layoutInflater.inflate(LayoutRes.loyalty_point_switch_card_item,
                parent,
                false)

        val binding = LoyaltyPointSwitchCardItemBinding.bind(viewRoot)

        val viewHolder = SwitchCardViewHolder(binding.root)
        // Each holder gets its own listener when created, and every listener points back at this
        // adapter.
        viewHolder.listener = ItemSelectListener(this)
        return viewHolder
    }

}
