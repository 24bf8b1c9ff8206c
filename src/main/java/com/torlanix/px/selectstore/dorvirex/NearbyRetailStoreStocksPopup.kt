package com.torlanix.px.selectstore.dorvirex

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.prefs.AnalyticsEventBuilder
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dorvirex.DismissClickListener
import dorvirex.EmptyStateLambda
import dorvirex.ErrorStateLambda
import dorvirex.LoadingVisibilityLambda
import dorvirex.NearbyRetailStoreStocksPopupViewModel
import dorvirex.ShowLayoutLambda
import dorvirex.StockListLambda
import dorvirex.StoreSelectedLambda
import dorvirex.fetchNearbyStoreStocksCoroutine
import kotlinx.coroutines.launch

/**
 * The stock of a sale page at the retail stores near the member, with the switch to another store:
 * loads the stores on open, asks before switching, and after a switch closes and hands the new
 * store's location id to [onStoreSelected].
 */
class NearbyRetailStoreStocksPopup : BottomSheetDialogFragment() {

    lateinit var binding: NearbyRetailStoreStocksPopupBinding
    lateinit var viewModel: NearbyRetailStoreStocksPopupViewModel
    val prefs: AnalyticsEventBuilder by lazy { AnalyticsEventBuilder.get(requireContext()) }

    /** Told the new store's location id after a switch, once the popup has closed. */
    var onStoreSelected: ((Int) -> Unit)? = null

    /** Told the sale page id when the product's name is tapped. */
    var clickCallback: ((Int) -> Unit)? = null

    /** Runs once when the popup is dismissed. */
    var dismissCallback: (() -> Unit)? = null

    private val salePageId: Int get() = requireArguments().getInt(ARG_SALE_PAGE_ID)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NearbyRetailStoreStocksPopupBinding.inflate(inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[NearbyRetailStoreStocksPopupViewModel::class.java]
        binding.productName.text = requireArguments().getString(ARG_PRODUCT_NAME)
        binding.productName.setOnClickListener { clickCallback?.invoke(salePageId) }
        binding.closeButton.setOnClickListener(DismissClickListener(this))

        val owner = viewLifecycleOwner
        val loading = LoadingVisibilityLambda(this)
        val empty = EmptyStateLambda(this)
        val list = StockListLambda(this)
        val error = ErrorStateLambda(this)
        val hint = ShowLayoutLambda(this)
        val selected = StoreSelectedLambda(this)
        viewModel.loadingLiveData().observe(owner) { loading(it) }
        viewModel.detailState.observe(owner) { empty(it) }
        viewModel.stockListState.observe(owner) { list(it) }
        viewModel.reloadLiveData().observe(owner) { error(it) }
        viewModel.refreshEvent.observe(owner) { hint(it) }
        viewModel.storeSelectedEvent.observe(owner) { selected(it) }

        if (savedInstanceState == null) {
            val selectedId = prefs.locationId
            viewModel.viewModelScope.launch { fetchNearbyStoreStocksCoroutine(true, viewModel, salePageId, selectedId) }
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissCallback?.invoke()
        dismissCallback = null
    }

    companion object {
        private const val ARG_SALE_PAGE_ID = "com.torlanix.px.nearbystocks.salePageId"
        private const val ARG_PRODUCT_NAME = "com.torlanix.px.nearbystocks.productName"
        private const val ARG_IMAGE_URL = "com.torlanix.px.nearbystocks.imageUrl"

        /** The popup for sale page [salePageId], headed by [productName] ([imageUrl] is kept with it). */
        @JvmStatic
        fun newInstance(salePageId: Int, productName: String, imageUrl: String): NearbyRetailStoreStocksPopup =
            NearbyRetailStoreStocksPopup().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SALE_PAGE_ID, salePageId)
                    putString(ARG_PRODUCT_NAME, productName)
                    putString(ARG_IMAGE_URL, imageUrl)
                }
            }
    }
}
