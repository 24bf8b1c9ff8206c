package com.torlanix.module.infomodule.ui.detail

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.infomodule.detail.BasketItemEvent
import app.infomodule.detail.InfoModuleItem
import com.torlanix.module.infomodule.R
import infomodule.detail.InfoModuleBaseViewHolder
import app.productcard.SmallProductCardView
import infomodule.detail.viewholder.FavoriteInfoModuleViewHolder
import infomodule.detail.viewholder.InfoModuleAlbumViewHolder
import infomodule.detail.viewholder.InfoModuleArticleViewHolder
import infomodule.detail.viewholder.InfoModuleVideoViewHolder
import infomodule.detail.viewholder.RelatedProductsTitleViewHolder

/**
 * The detail screen's rows by view type: 1 the related products' heading, 2 article, 3 album,
 * 4 video, 5 a related product as a small product card (favourite, add to cart; a tap on its
 * picture opens its product page, elsewhere goes to [callback]).
 */
class InfoModuleDetailAdapter : RecyclerView.Adapter<InfoModuleBaseViewHolder<*>>() {

    /** Told when a row asks for something the screen does (opening a product). */
    interface Listener {
        fun onSalePageClick(event: BasketItemEvent?)
    }

    var items: ArrayList<InfoModuleItem> = ArrayList()

    lateinit var callback: Listener

    /** The analytics category of the detail's type (article, album or video). */
    var category: String? = null

    /** The first position of a row of [type], or null when there is none. */
    fun getPositionByType(type: Int): Int? = items.indexOfFirst { it.viewType() == type }.takeIf { it >= 0 }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = items[position].viewType()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): InfoModuleBaseViewHolder<*> {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            1 -> RelatedProductsTitleViewHolder(inflater.inflate(R.layout.infomodule_detail_related_title, parent, false))
            2 -> InfoModuleArticleViewHolder(inflater.inflate(R.layout.infomodule_detail_article, parent, false))
            3 -> InfoModuleAlbumViewHolder(inflater.inflate(R.layout.infomodule_detail_album, parent, false))
            4 -> InfoModuleVideoViewHolder(inflater.inflate(R.layout.infomodule_detail_video, parent, false), callback)
            5 -> FavoriteInfoModuleViewHolder(SmallProductCardView(parent.context)).also { holder ->
                holder.addToCartView = holder.itemView as SmallProductCardView
                holder.listener = callback
                holder.category = category ?: ""
                holder.itemView.setOnClickListener {
                    val position = holder.bindingAdapterPosition
                    if (position != RecyclerView.NO_POSITION) callback.onSalePageClick(items[position] as BasketItemEvent)
                }
            }
            else -> throw IllegalArgumentException("no info-module detail row of type $viewType")
        }
    }

    override fun onBindViewHolder(holder: InfoModuleBaseViewHolder<*>, position: Int) {
        holder.bind(items[position])
    }
}
