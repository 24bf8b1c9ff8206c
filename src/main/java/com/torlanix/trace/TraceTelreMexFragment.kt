/*
 * Inflates trace_list and binds its recycler to TraceListAdapter, whose rows call back into open
 * and remove. Loading is handed to the TraceListLaunch classes, each given this fragment. The
 * loaded flag stops the first resume after view creation from loading twice, while a resume after
 * a pause reloads. remove asks the server, shows a toast with the outcome and then reloads in
 * every case.
 */
package com.torlanix.trace

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.coroutines.deleteTraceItemContinuation
import app.cart.viewmodel.ProductItem
import app.router.routes.productPageRoute
import app.shopconfig.AppConfig
import app.trace.model.TraceSalePageItem
import app.trace.telremex.TraceListLaunch1
import app.trace.telremex.TraceListLaunch2
import app.trace.telremex.TraceListLaunch3
import com.torlanix.R
import com.torlanix.base.router.args.ProductPageActivityArgs
import app.toast.ToastHelper
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The trace list's favourites tab. Loads the member's favourites
 * (TraceListLaunch1; again on return, TraceListLaunch3), removes one on the server and reloads
 * (TraceListLaunch2), and opens a product's page on a row tap.
 */
class TraceTelreMexFragment : Fragment() {

    class Binding(val root: View) {
        val recycler: RecyclerView = root.findViewById(R.id.trace_recycler)
        val emptyView: TraceEmptyView = root.findViewById(R.id.trace_empty)
        val progressBar: ProgressBar = root.findViewById(R.id.trace_progress)
    }

    /**
     * Per-screen state; updateList replaces the id list as a whole.
     */
    class TraceViewModel : ViewModel() {
        var memberCollectionIds: List<String> = emptyList()
        var isMember = false
        val products = HashMap<Int, ProductItem>()

        fun updateList(list: List<String>) {
            memberCollectionIds = list
        }
    }

    /** Reloads the product cards of the list; none on this screen. */
    interface CardReloader {
        fun reloadCards()
    }

    /**
     * binding is null outside the view's lifetime, so later uses go through safe calls.
     */
    var binding: Binding? = null
    val viewModel: TraceViewModel by lazy { ViewModelProvider(this)[TraceViewModel::class.java] }
    /**
     * The adapter is created with the fragment, not the view, so a recreated view is bound to the
     * same items.
     */
    val mAdapter = TraceListAdapter(this)
    var productCardViewModel: CardReloader? = null
    /**
     * onViewCreated sets this, onPause clears it, and onResume loads only when it is clear. On
     * first open, onViewCreated loads and the first resume skips. After leaving and coming back,
     * pause then resume reloads.
     */
    private var loaded = false

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = Binding(inflater.inflate(R.layout.trace_list, container, false))
        binding = b
        b.recycler.layoutManager = LinearLayoutManager(inflater.context)
        b.recycler.adapter = mAdapter
        return b.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        loaded = true
        TraceListLaunch1(true, this).launch(viewLifecycleOwner.lifecycleScope)
    }

    override fun onResume() {
        super.onResume()
        if (!loaded) TraceListLaunch3(false, this).launch(viewLifecycleOwner.lifecycleScope)
    }

    override fun onPause() {
        super.onPause()
        loaded = false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    /** Takes [item] off the member's favourites on the server, then reads the list again. */
    fun remove(item: TraceSalePageItem) {
        // A favourite without a salePageId is ignored.
        val id = item.salePageId ?: return
        viewLifecycleOwner.lifecycleScope.launch {
            // runCatching also catches cancellation, so it is rethrown to stop the coroutine
            // instead of being treated as a failure.
            val ok = runCatching {
                // ok is true only when the response body's returnCode equals this literal; any
                // other code, a null body or a thrown exception gives false.
                withContext(Dispatchers.IO) { deleteTraceItemContinuation(AppConfig.getShopId(), id) }.body()?.returnCode == "API0001"
            }.onFailure { if (it is CancellationException) throw it }.getOrDefault(false)
            ToastHelper.showMessage(requireContext(), getString(if (ok) R.string.toast_favorite_cancel else R.string.data_error))
            // The progress bar is shown and the list reloaded whatever the outcome.
            binding?.progressBar?.visibility = View.VISIBLE
            TraceListLaunch2(true, this@TraceTelreMexFragment).launch(viewLifecycleOwner.lifecycleScope)
        }
    }

    /** Opens [item]'s product page. */
    fun open(item: TraceSalePageItem) {
        val id = item.salePageId ?: return
        // Only the product id is sent; productCode is null and the type is "Normal".
        productPageRoute(ProductPageActivityArgs(productCode = null, productId = id, productType = "Normal"))
            .navigate(requireContext(), null)
    }

    class TraceListAdapter(private val fragment: TraceTelreMexFragment) : RecyclerView.Adapter<TraceListAdapter.Holder>() {
        /**
         * Replacing or changing items does not notify the adapter here.
         */
        var items: MutableList<TraceSalePageItem> = ArrayList()

        class Holder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(R.id.trace_item_title)
            val price: TextView = view.findViewById(R.id.trace_item_price)
            val remove: Button = view.findViewById(R.id.trace_item_remove)
        }

        override fun getItemCount(): Int = items.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder =
            Holder(LayoutInflater.from(parent.context).inflate(R.layout.trace_item, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val item = items[position]
            holder.title.text = item.title.orEmpty()
            // stripTrailingZeros then toPlainString drops trailing zeros without scientific
            // notation: 1200.00 shows "NT$1200" and 99.50 shows "NT$99.5". A null price shows
            // nothing.
            holder.price.text = item.price?.let { "NT$" + it.stripTrailingZeros().toPlainString() }.orEmpty()
            holder.itemView.setOnClickListener { fragment.open(item) }
            holder.remove.setOnClickListener { fragment.remove(item) }
        }
    }
}
