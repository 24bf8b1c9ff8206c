/*
 * Shows CardManagerItem rows in a RecyclerView, where each row's type picks between an inflated
 * card layout and a blank footer spacer. getItemCount, getItemViewType and onBindViewHolder all
 * read items directly, and currentList exposes the same list. Card holders get four listener
 * forwarders, each built around this adapter.
 */
package com.torlanix.brivanor.v3.cardmanager

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import util.DimensionUtils
import app.util.LayoutInflaterProvider
import app.brivanor.cardmanager.CardOnStringCallbackForwarder as BindCodeListener
import membercard.FooterViewHolder
import app.brivanor.cardmanager.MemberCardHolder
import app.brivanor.cardmanager.MemberCardViewHolder
import app.brivanor.cardmanager.CardOnFirstCallbackForwarder as SelectListener
import app.brivanor.cardmanager.CardOnSecondCallbackForwarder as SetDefaultListener
import app.brivanor.cardmanager.CardOnThirdCallbackForwarder as UnbindListener
import app.callbacks.LayoutRes

class MemberCardManagerAdapter : RecyclerView.Adapter<MemberCardViewHolder>() {
    /**
     * View-type codes: getItemViewType returns a row's code, and onCreateViewHolder maps it back,
     * e.g. 0x02 becomes Footer.
     */
    enum class CardItemType(val type: Int) {
        Normal(0x01),
        Footer(0x02)
    }

    /**
     * These stay null until a screen assigns them, and no code in this class calls them; the
     * forwarders receive the adapter itself, not these lambdas.
     */
    var onSelect: ((CardManagerItem) -> Unit)? = null
    var onSetDefault: ((CardManagerItem) -> Unit)? = null
    var onUnbind: ((CardManagerItem) -> Unit)? = null
    var onBindCode: ((String) -> Unit)? = null

    /**
     * A plain property with no custom setter, so assigning a new list does not notify the
     * RecyclerView by itself.
     */
    var items: List<CardManagerItem> = listOf()

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type.type
    }

    override fun onBindViewHolder(holder: MemberCardViewHolder, position: Int) {
        val item = items[position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MemberCardViewHolder {
        // Unknown view types fall back to the footer
        return when (CardItemType.values().firstOrNull { it.type == viewType } ?: CardItemType.Footer) {
            CardItemType.Normal -> {
                val itemView = LayoutInflaterProvider.from(parent.context)
                    .inflate(LayoutRes.member_card_manager_item, parent, false)
                // Each of the four forwarders is built with this adapter as its argument.
                MemberCardHolder(itemView).apply {
                    onItemClick = SelectListener(this@MemberCardManagerAdapter)
                    onTransferClick = SetDefaultListener(this@MemberCardManagerAdapter)
                    onCardClick = UnbindListener(this@MemberCardManagerAdapter)
                    onCardCodeClick = BindCodeListener(this@MemberCardManagerAdapter)
                }
            }
            CardItemType.Footer -> {
                val view = View(parent.context).also {
                    // 120 dp is converted with the current display density, e.g. 360 px at density
                    // 3.0, giving a full-width blank spacer.
                    val height = DimensionUtils.dpToPx(120f, parent.context.resources.displayMetrics)
                    it.layoutParams =
                        ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                }
                FooterViewHolder(view)
            }
        }
    }

    /** The rows shown now. */
    val currentList: List<CardManagerItem> get() = items
}
