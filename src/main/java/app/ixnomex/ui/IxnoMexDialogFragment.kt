/*
 * Builds the SKU dialog's content as a vertical LinearLayout. Init inflates the layout, then wires
 * each part to viewModel LiveData observed with lifecycleOwner, wrapping handler objects in
 * FunctionObserverAdapter. Option groups feed optionSources and the option container. Options
 * state feeds a MediatorLiveData that the period view binds. The quantity layout is bound to the
 * view model before its observers are added.
 */
package app.ixnomex.ui

import android.content.Context
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import com.torlanix.R
import com.torlanix.product.sku.ProductSkuViewModel
import com.torlanix.product.sku.QtyLayout
import com.torlanix.product.sku.RegularOrderTimesLayout
import com.torlanix.product.sku.productskuoption.ProductIxnoMexView
import skumodel.IxnoMex

/**
 * The SKU dialog's content (the view that `ProductSKUDialogFragment` shows): the price, the SKU
 * options, the regular-order options and periods, the stock and the quantity, each bound to
 * [viewModel] while [lifecycleOwner] is active.
 */
class IxnoMexDialogFragment(
    context: Context,
    val viewModel: ProductSkuViewModel,
    val lifecycleOwner: LifecycleOwner,
) : LinearLayout(context) {

    /** The option views' sources, one per regular-order option group. */
    private val optionSources = ArrayList<LiveData<List<IxnoMex>>>()

    /**
     * Assigned in init once the layout is inflated; as a val it must be set there.
     */
    val qtyLayout: QtyLayout

    init {
        orientation = VERTICAL
        // Inflation must come first, because every findViewById below looks up views that this
        // call adds to the layout.
        inflate(context, LayoutRes.product_sku_dialog, this)
        val owner = lifecycleOwner

        viewModel.title.observe(owner, FunctionObserverAdapter(AddCartTitleSetter(this)))
        viewModel.stockQty.observe(owner, FunctionObserverAdapter(StockQtyDisplay(this)))

        val skuView = findViewById<ProductIxnoMexView>(IdRes2.product_sku_options)
        skuView.setTitle(context.getString(R.string.product_sku_spec_title))
        skuView.setOnOptionClick { viewModel.selectSku(it) }
        skuView.bindOptions(owner, viewModel.skuOptions)

        val container = findViewById<LinearLayout>(IdRes2.product_sku_option_container)
        viewModel.optionGroups.observe(owner, FunctionObserverAdapter(SkuOptionsBinder(this, optionSources, container)))
        viewModel.optionClick.observe(owner, FunctionObserverAdapter(OptionSelectionUpdater(this)))

        val periodView = findViewById<ProductIxnoMexView>(IdRes2.product_sku_period_options)
        val timesLayout = findViewById<RegularOrderTimesLayout>(IdRes2.product_sku_regular_times)
        periodView.setTitle(context.getString(R.string.product_sku_period_title))
        periodView.setOnOptionClick(PeriodOptionSelectUpdater(this))
        // The period view binds this mediator rather than view model data directly. The
        // optionsState observer below is handed the mediator along with the period and times
        // views.
        val periods = MediatorLiveData<List<IxnoMex>>()
        periodView.bindOptions(owner, periods)
        viewModel.optionsState.observe(owner, FunctionObserverAdapter(PeriodOptionsPoster(this, periodView, timesLayout, periods)))

        qtyLayout = findViewById(IdRes2.product_sku_qty)
        // Bind runs before the two observers below are registered, so the layout is tied to the
        // view model first.
        qtyLayout.bind(viewModel)
        viewModel.selectedQty.observe(owner, FunctionObserverAdapter(QtyChangeHandler(qtyLayout)))
        viewModel.selectedSku.observe(owner, FunctionObserverAdapter(QtyEnabledUpdater(qtyLayout)))
    }
}
