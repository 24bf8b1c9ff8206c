/*
 * Turns the search page's mixed row list into RecyclerView rows. Each item's class picks one of
 * four view types, the type picks the holder and layout, and binding fills only the suggestion and
 * recommendation holders. The list is filled from outside through items, and DiffCallback compares
 * an old list with a new one.
 */
package com.torlanix.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import app.search.viewholder.SearchHeaderViewHolder
import app.search.viewholder.SearchPageRecommendProductViewHolder
import app.search.viewholder.SearchSuggestViewHolder
import com.torlanix.R
import com.torlanix.search.listener.SearchHeaderListener
import com.torlanix.search.listener.SearchItemClickListener
import searchitem.HeaderItem
import searchitem.HistoryItem
import searchitem.KeywordItem
import searchitem.MoreItem
import searchitem.PartNumberItem
import searchitem.SpecialPartNumberItem
import searchitem.SearchPageRecommendProductState
import app.product.viewholder.RecommendViewHolder
import productitem.RecommendItem

/**
 * The search page's list: the history header (with its clear action), keywords from the history,
 * suggestions, part-number rows, the more/less row and the recommended products' row (a carousel).
 * Other rows (recommendations still loading) take no room.
 */
class SearchAdapter(
    private val itemClickListener: SearchItemClickListener,
    private val headerListener: SearchHeaderListener,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Holds items of unrelated types; the adapter never notifies itself, so whoever changes this
     * list must dispatch the change.
     */
    val items: MutableList<Any?> = ArrayList()

    override fun getItemCount() = items.size

    /**
     * Keywords, history entries, both part-number kinds and the more row share one suggestion
     * layout; every other item falls to TYPE_OTHER.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is HeaderItem -> TYPE_HEADER
        is KeywordItem, is HistoryItem, is PartNumberItem, is SpecialPartNumberItem, is MoreItem -> TYPE_SUGGEST
        is SearchPageRecommendProductState -> TYPE_RECOMMEND
        else -> TYPE_OTHER
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            // The header holder keeps the listener, and a tap on its clear view calls
            // onClearHistory through it.
            TYPE_HEADER -> SearchHeaderViewHolder(inflater.inflate(R.layout.search_page_header_item, parent, false)).apply {
                listener = headerListener
                clearHistoryView.setOnClickListener { listener?.onClearHistory() }
            }
            TYPE_SUGGEST -> SearchSuggestViewHolder(inflater.inflate(R.layout.search_page_suggest_item, parent, false), itemClickListener)
            TYPE_RECOMMEND -> RecommendViewHolder(inflater.inflate(R.layout.search_recommend_row, parent, false))
            else -> SearchPageRecommendProductViewHolder(View(parent.context))
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is RecommendViewHolder) {
            holder.bind(RecommendItem((items[position] as SearchPageRecommendProductState).recommendData))
            return
        }
        // Header and TYPE_OTHER holders get no binding.
        if (holder !is SearchSuggestViewHolder) return
        val item = items[position]
        val context = holder.itemView.context
        holder.position = position
        // The more row's text names the action a tap takes: with hasMore true it reads less,
        // otherwise more. Part numbers go into a formatted string, while keywords and history
        // entries show as they are.
        holder.item = item as searchitem.SearchItem<String>?
        holder.titleView.text = when (item) {
            is KeywordItem -> item.keyword
            is HistoryItem -> item.keyword
            is PartNumberItem -> context.getString(R.string.search_page_part_number, item.partNumber)
            is SpecialPartNumberItem -> context.getString(R.string.search_page_part_number, item.partNumber)
            is MoreItem -> context.getString(if (item.hasMore) R.string.search_page_less else R.string.search_page_more)
            else -> ""
        }
    }

    /** Rows are the same when they are the same item. */
    class DiffCallback(private val newList: List<Any?>, private val oldList: List<Any?>) : DiffUtil.Callback() {
        override fun getOldListSize() = oldList.size
        override fun getNewListSize() = newList.size
        /**
         * Identity, not equality: a rebuilt item with the same keyword counts as a different row.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int) =
            oldList[oldItemPosition] === newList[newItemPosition]
        /**
         * Reporting every matched pair as changed makes DiffUtil rebind each row that is kept.
         */
        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int) = false
    }

    /**
     * The values only have to differ from each other; getItemViewType returns them and
     * onCreateViewHolder switches on them.
     */
    companion object {
        const val TYPE_HEADER = 0
        const val TYPE_SUGGEST = 1
        const val TYPE_OTHER = 2
        const val TYPE_RECOMMEND = 3
    }
}
