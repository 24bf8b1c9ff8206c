package com.torlanix.product.sku

import android.app.Dialog
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.cart.viewmodel.AnalysisEventStatus
import app.shopconfig.AppConfig
import app.shoppingcart.ShoppingCartMode
import app.toast.ToastHelper
import com.torlanix.R
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartRequest
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import shoppingcart.ShoppingCartApiProvider

/**
 * The SKU dialog of a product card's add to cart: lists the sale page's SKUs; the chosen one goes
 * into the cart (one item) and the dialog closes, telling its listener the add-to-cart ended.
 */
class ProductSKUDialogFragment : DialogFragment() {

    private var salePage: SalePageWrapper = SalePageWrapper.EMPTY
    private var mode: ShoppingCartMode? = null
    private var listener: ((AnalysisEventStatus) -> Unit)? = null

    fun setListener(listener: (AnalysisEventStatus) -> Unit) {
        this.listener = listener
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val skus = salePage.skuPropertySetList
        val names = skus.map { it.propertyNameSet?.takeIf { name -> name.isNotBlank() } ?: salePage.title }.toTypedArray()
        return AlertDialog.Builder(requireContext())
            .setTitle(salePage.title)
            .setItems(names) { _, which -> addToCart(skus[which].saleProductSkuId) }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }

    private fun addToCart(skuId: Int) {
        val context = requireContext().applicationContext
        val request = AddToShoppingCartRequest(AppConfig.getShopId(), salePage.salePageId, skuId, 1, "", 0, true, null)
        val owner = activity ?: return
        owner.lifecycleScope.launch {
            val result = runCatching {
                withContext(Dispatchers.IO) { ShoppingCartApiProvider.getService().getAddToShoppingCartCoroutine(request) }.body()
            }.getOrNull()
            if (result?.ReturnCode == "API5101") {
                ToastHelper.showMessage(context, context.getString(R.string.add_cart_success))
                Log.i("ProductSKUDialog", "added ${salePage.salePageId}/$skuId from ${mode?.toTrackingType()?.getAddToCartTypeForFA(context)}")
            } else {
                ToastHelper.showMessage(context, result?.Message ?: context.getString(R.string.data_error))
            }
            listener?.invoke(AnalysisEventStatus.Finished.DebounceTimeout(1))
        }
    }

    companion object {
        @JvmStatic
        fun newInstance(
            salePage: SalePageWrapper,
            regularOrderInfo: SalePageRegularOrder?,
            mode: ShoppingCartMode,
            selectedSkus: List<Any>,
        ): ProductSKUDialogFragment = ProductSKUDialogFragment().also {
            it.salePage = salePage
            it.mode = mode
        }
    }
}
