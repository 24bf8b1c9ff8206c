package com.torlanix.product.sku

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.map
import api.coroutines.SellingQtyListFetch
import app.callbacks.AppContextHolder
import app.price.format.PriceFormatHelper
import app.shopconfig.AppConfig
import com.torlanix.R
import com.torlanix.data.model.salepage.SalePageRegularOrder
import com.torlanix.data.model.salepagev2info.SalePageWrapper
import com.torlanix.data.model.shoppingcart.AddToShoppingCartResponse
import com.torlanix.data.model.shoppingcart.BuyTypeOption
import km.AddToCartApi
import kotlinx.coroutines.flow.MutableStateFlow
import points.pay.SkuProperty
import skumodel.IxnoMex
import skustate.OptionGroup
import skustate.OptionsState

/**
 * The SKU dialog's state for one sale page: its SKUs with their stock, the chosen SKU and
 * quantity, and, for a regular-order page, the buy type and delivery period.
 */
class ProductSkuViewModel(
    val salePageWrapper: SalePageWrapper,
    regularOrder: SalePageRegularOrder?,
) : ViewModel() {

    /** What the page offers beside its SKUs. */
    class SkuDetailState(val ixnoMex: RegularOrderSetting)

    /** The page's regular-order setting. */
    class RegularOrderSetting(val isRegularOrderEnabled: Boolean)

    private val intervals: List<Int> = regularOrder?.deliveryIntervalList.orEmpty()

    val detailState = SkuDetailState(
        RegularOrderSetting(regularOrder?.isEnableRegularOrder == true && intervals.isNotEmpty())
    )

    /** The page's SKUs, their stock as the server last told. */
    val skus = MutableLiveData(
        salePageWrapper.skuPropertySetList.map {
            SkuProperty(it.saleProductSkuId, it.propertyNameSet.orEmpty(), it.sellingQty, it.onceQty, it.price)
        }
    )

    /** A sold-out SKU offers the back-in-stock alert (the page's sold-out action). */
    val isBackInStockAlert: Boolean =
        appconfig.SoldOutActionType.BACK_IN_STOCK_ALERT.value.equals(salePageWrapper.soldOutActionType, true)

    /** The chosen SKU; a page with a single SKU in stock starts with it chosen. */
    val selectedSku = MutableLiveData<SkuProperty?>(skus.value?.singleOrNull()?.takeIf { it.sellingQty > 0 })

    /** The SKUs as options: the chosen one selected, sold-out ones disabled (but for their alert). */
    val skuOptions: LiveData<List<IxnoMex>> = MediatorLiveData<List<IxnoMex>>().apply {
        val update = {
            val chosen = selectedSku.value?.skuId
            value = skus.value.orEmpty().map {
                IxnoMex(it.skuId.toString(), it.name, it.skuId == chosen, it.sellingQty > 0 || isBackInStockAlert)
            }
        }
        addSource(skus) { update() }
        addSource(selectedSku) { update() }
    }

    /** The quantity to add. */
    val qty = MutableStateFlow(1)

    val selectedQty: LiveData<Int> = qty.asLiveData()

    /** The chosen SKU's stock (0 before one is chosen). */
    val stockQty: LiveData<Int> = selectedSku.map { it?.sellingQty ?: 0 }

    /** The dialog's title: the chosen SKU's price, else the page's. */
    val title: LiveData<String?> = selectedSku.map { sku ->
        PriceFormatHelper.toDisplay(sku?.price ?: salePageWrapper.price).apply { showCurrencySymbol = true }.toString()
    }

    val mutableOptionsState = MutableLiveData(
        OptionsState(
            listOf(
                IxnoMex(BuyTypeOption.OnlyOnce.value.toString(), string(R.string.product_sku_buy_once), isSelected = true),
                IxnoMex(BuyTypeOption.Regular.value.toString(), string(R.string.product_sku_buy_regular)),
            ),
            intervals.map { IxnoMex(it.toString(), AppContextHolder.context.getString(R.string.product_sku_period, it)) },
            false,
        )
    )

    val optionsState: LiveData<OptionsState> get() = mutableOptionsState

    /** The regular-order options as groups of the option container (the buy type). */
    val optionGroups: LiveData<List<OptionGroup>> = mutableOptionsState.map {
        listOf(OptionGroup(string(R.string.product_sku_buy_type_title), it.buyOptions))
    }

    /** The last tapped buy-type option, which the dialog applies to [optionsState]. */
    val optionClick = MutableLiveData<IxnoMex>()

    fun selectOption(option: IxnoMex) {
        optionClick.value = option
    }

    /** Chooses the SKU of [option]; the quantity is kept within the new SKU's limit. */
    fun selectSku(option: IxnoMex) {
        if (!option.isEnabled) return
        val sku = skus.value.orEmpty().firstOrNull { it.skuId.toString() == option.id } ?: return
        selectedSku.value = sku
        qty.value = qty.value.coerceAtMost(sku.maxQty).coerceAtLeast(1)
    }

    /** Reads the SKUs' stock again from the server; the chosen SKU follows its new stock. */
    suspend fun refreshStock() {
        val list = skus.value.orEmpty()
        if (list.isEmpty()) return
        val selling = SellingQtyListFetch(list.map { it.skuId }).fetch().data.orEmpty().associate { it.skuId to it.sellingQty }
        val updated = list.map { sku -> selling[sku.skuId]?.let { sku.copy(sellingQty = it) } ?: sku }
        skus.value = updated
        val chosen = selectedSku.value?.skuId
        selectedSku.value = updated.firstOrNull { it.skuId == chosen && it.sellingQty > 0 }
            ?: updated.singleOrNull()?.takeIf { it.sellingQty > 0 }
    }

    /** Puts the chosen quantity of the chosen SKU in the cart. */
    suspend fun addToCart(sku: SkuProperty): AddToShoppingCartResponse =
        AddToCartApi.insert(AppConfig.getShopId(), salePageWrapper.salePageId, sku.skuId, qty.value, "", 0, false)

    private fun string(id: Int): String = AppContextHolder.context.getString(id)
}
