package com.torlanix.product.sku

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import analytics.AnalyticsTracker
import app.helper.CartUpdateNotifier
import app.ixnomex.ui.IxnoMexDialogFragment
import app.rx.ErrorHandler
import app.shopconfig.SkuConfig
import app.toast.ToastHelper
import b4.AddToCartFlag
import com.torlanix.R
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import ea.StringResources
import km.AddToCartApi
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import shoppingcart.ShoppingCartMode
import app.cart.viewmodel.AnalysisEventStatus

/**
 * The SKU dialog of a sale page: the member chooses a SKU (and, on a regular-order page, buy type
 * and period) and a quantity within the SKU's stock and per-add limit, and puts it in the cart.
 * After a successful add the cart count is read again and [listener] runs.
 */
class ProductSKUDialogFragment : AppCompatDialogFragment() {

    /** Runs after the chosen SKU is in the cart. */
    var listener: (() -> Unit)? = null

    /** Set once an add of this dialog went into the cart (AddToCartLambda reads it). */
    var addedToCart: Boolean = false

    /** Told when an add from a product card has ended (the card's add-to-cart analysis). */
    private var analysisListener: ((AnalysisEventStatus) -> Unit)? = null

    fun setListener(listener: (AnalysisEventStatus) -> Unit) {
        analysisListener = listener
    }

    private var salePageWrapper: SalePageWrapper? = null
    private var regularOrder: SalePageRegularOrder? = null
    private var mode: ShoppingCartMode? = null

    private lateinit var viewModel: ProductSkuViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The sale page is handed in by newInstance, not kept in the arguments: a dialog re-created
        // without it closes.
        val wrapper = salePageWrapper
        if (wrapper == null) {
            pendingSalePage?.let { (id, shopId) -> showLoaded(id, shopId) }
            dismissAllowingStateLoss()
            return
        }
        val order = regularOrder
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = ProductSkuViewModel(wrapper, order) as T
        })[ProductSkuViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (salePageWrapper == null) return null
        val context = requireContext()
        val content = IxnoMexDialogFragment(context, viewModel, viewLifecycleOwner)
        if (!SkuConfig(context).isEnableAddMultipleQuantities) {
            // Without multiple quantities one unit is added.
            content.qtyLayout.visibility = View.GONE
        }
        val button = Button(context).apply {
            setText(R.string.btn_label_addtocart)
            setOnClickListener { addToCart() }
        }
        content.addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        return content
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                viewModel.refreshStock()
            } catch (e: Exception) {
                ErrorHandler.handleError(e)
            }
        }
    }

    /** Adds the chosen SKU when it is in stock and the quantity is within its limit. */
    private fun addToCart() {
        val context = requireContext()
        val sku = viewModel.selectedSku.value
        if (sku == null) {
            ToastHelper.showMessage(context, getString(R.string.product_sku_choose_first))
            return
        }
        if (sku.sellingQty <= 0) {
            val host = activity as? com.torlanix.product.ProductPageActivity
            if (viewModel.isBackInStockAlert && host != null) {
                // A sold-out SKU of a back-in-stock page: the member asks for (or stops) its alert.
                val subscribed = host.viewModel.backInStockLiveData.value.orEmpty().contains(sku.skuId)
                com.torlanix.backinstockalert.dialog.BackInStockAlertDialog.newInstance(salePageWrapper!!.salePageId, sku.skuId, sku.name, subscribed)
                    .apply { onFinishListener = com.torlanix.product.ProductPageFinishListener(host) }
                    .show(host.supportFragmentManager, "BackInStockAlert")
            } else {
                ToastHelper.showMessage(context, getString(R.string.btn_label_soldout))
            }
            return
        }
        if (viewModel.qty.value > sku.maxQty) {
            ToastHelper.showMessage(context, getString(R.string.product_sku_qty_limit, sku.maxQty))
            return
        }
        viewLifecycleOwner.lifecycleScope.launch {
            val result = try {
                viewModel.addToCart(sku)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                ErrorHandler.handleError(e)
                ToastHelper.showMessage(context, getString(R.string.salepage_error_message))
                return@launch
            }
            if (result.ReturnCode == AddToCartApi.SUCCESS) {
                AddToCartFlag.isAddedToCart = true
                CartUpdateNotifier.notifyCartUpdated(null)
                mode?.let {
                    AnalyticsTracker.getInstance().sendEvent(
                        it.getName(context), getString(StringResources.ga_addshoppingcart_hassku_action), it.getCategory(context)
                    )
                }
                ToastHelper.showMessage(context, getString(R.string.add_cart_success))
                addedToCart = true
                listener?.invoke()
                analysisListener?.invoke(AnalysisEventStatus.Finished.DebounceTimeout(viewModel.qty.value))
                dismissAllowingStateLoss()
            } else {
                ToastHelper.showMessage(context, result.Message)
            }
        }
    }

    /** The sale page (id, shop) a dialog made by id reads before it shows. */
    private var pendingSalePage: Pair<Int, Int>? = null

    /** Reads sale page [salePageId] and shows its SKU dialog in this dialog's place. */
    private fun showLoaded(salePageId: Int, shopId: Int) {
        val fragmentManager = parentFragmentManager
        requireActivity().lifecycleScope.launch {
            try {
                val info = api.coroutines.PromotionApi.webCdnService.getSalePageV2Info(
                    shopId, salePageId.toString(), app.shopconfig.AppConfig.languageId, "AndroidApp", true, null,
                ).body()?.takeIf { it.returnCode == "API0001" } ?: return@launch
                val realTime = api.coroutines.PromotionApi.webApiService.getSalePageRealTimeData(salePageId).body()
                    ?: com.torlanix.data.model.salepage.SalePageRealTimeData.EMPTY
                newInstance(SalePageWrapper(info, realTime), null, cartmode.DefaultMode(), emptyList()).show(fragmentManager, "TagSKU")
            } catch (e: Exception) {
                ErrorHandler.handleError(e)
            }
        }
    }

    companion object {
        /** The dialog of sale page [productId] of [shopId], read from the server when it opens. */
        @JvmStatic
        fun newInstance(productId: Int, skuId: String?, shopId: Int, quantity: Int): ProductSKUDialogFragment =
            ProductSKUDialogFragment().apply { pendingSalePage = productId to shopId }


        /**
         * The dialog for [salePageWrapper] with its regular-order setting [regularOrder], added in
         * [mode]. [skuDataList] (the member collections the page was checked against) is not read
         * by the dialog.
         */
        @JvmStatic
        fun newInstance(
            salePageWrapper: SalePageWrapper,
            regularOrder: SalePageRegularOrder?,
            mode: ShoppingCartMode,
            @Suppress("UNUSED_PARAMETER") skuDataList: List<Any?>,
        ): ProductSKUDialogFragment = ProductSKUDialogFragment().apply {
            this.salePageWrapper = salePageWrapper
            this.regularOrder = regularOrder
            this.mode = mode
        }
    }
}
