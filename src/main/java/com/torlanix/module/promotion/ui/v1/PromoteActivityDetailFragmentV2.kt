/*
 * Loads one activity's detail for the shop and the "activityId" argument, then lists it: row 0 is
 * the header, and a row follows for each sale page's title. The coroutine stores the result in
 * detail, sets the activity title and sets changed to true, which PromoteDetailChangedObserver
 * watches for the life of the view.
 */
package com.torlanix.module.promotion.ui.v1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.coroutines.activityDetailContinuation
import app.promotion.detail.PromoteDetailChangedObserver
import app.promotion.detail.PromotionDetailHeaderViewHolder
import com.torlanix.R
import com.torlanix.data.model.promotion.ActivityDetail
import kotlinx.coroutines.launch

/** The v1 activity detail: a header (title, rules, free gifts), then the activity's sale pages. */
class PromoteActivityDetailFragmentV2 : Fragment() {

    @JvmField var detail: ActivityDetail? = null
    @JvmField var routeExtra: Bundle? = null
    @JvmField val changed = MutableLiveData<Boolean>()

    @JvmField val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        // View type 0 is the header at row 0; every other row is type 1, a sale page.
        override fun getItemViewType(position: Int) = if (position == 0) 0 else 1
        // No rows until detail is loaded; after that the header plus the sale pages, so 3 sale
        // pages give 4 rows.
        override fun getItemCount() = if (detail == null) 0 else 1 + (detail!!.SalePages?.size ?: 0)
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            return if (viewType == 0) PromotionDetailHeaderViewHolder(inflater.inflate(R.layout.activity_detail_header, parent, false))
            else object : RecyclerView.ViewHolder(inflater.inflate(android.R.layout.simple_list_item_1, parent, false)) {}
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            if (holder is PromotionDetailHeaderViewHolder) holder.header.bind(detail!!)
            else (holder.itemView as TextView).text = detail!!.SalePages!![position - 1].Title
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.activity_detail_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        routeExtra = arguments
        val list = view.findViewById<RecyclerView>(R.id.activity_detail_list)
        list.layoutManager = LinearLayoutManager(context)
        list.adapter = adapter
        changed.observe(viewLifecycleOwner, PromoteDetailChangedObserver(this))
        // A missing argument gives activityId 0.
        val activityId = arguments?.getInt("activityId") ?: 0
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure gives null, the coroutine returns, and the list and title stay as they
            // were.
            val result = runCatching { activityDetailContinuation(app.shopconfig.AppConfig.getShopId(), activityId) }.getOrNull()
            detail = result?.data ?: return@launch
            activity?.title = detail!!.Title
            changed.value = true
        }
    }
}
