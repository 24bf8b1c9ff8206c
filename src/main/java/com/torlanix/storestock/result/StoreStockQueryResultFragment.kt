/*
 * Shows a Compose result screen drawn from the view model's stock list, content and loading
 * states. Once the view exists, it starts the fetch in the view's lifecycle scope with the sku,
 * store and quantity from the arguments. After the fetch returns, it checks failedState and on
 * failure shows a dialog that cannot be cancelled.
 */
package com.torlanix.storestock.result

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.storestock.StoreStockQueryResult
import com.torlanix.R
import com.torlanix.base.router.args.StoreStockQueryResultFragmentArg
import io.CloseActivityListener
import io.StoreStockQueryResultViewModel
import io.StoreStockQueryResultViewModelFactory
import io.StoreStockRepository
import kotlinx.coroutines.launch

/**
 * The store stock result: the stores with stock of the sku, by area, overseas or
 * for one store ([StoreStockQueryResultViewModel]), under the server's description; a failed
 * query says so and closes the screen ([CloseActivityListener]).
 */
class StoreStockQueryResultFragment : Fragment() {

    /**
     * The factory builds the model with a new repository; ViewModelProvider hands back the same
     * model for this fragment across recreation.
     */
    private val viewModel: StoreStockQueryResultViewModel by lazy {
        ViewModelProvider(this, StoreStockQueryResultViewModelFactory(StoreStockRepository()))[StoreStockQueryResultViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                // A tap on a store shows a short toast with its store name and stock state.
                StoreStockQueryResult(
                    viewModel.stockListState.value,
                    viewModel.contentState.value,
                    { Toast.makeText(requireContext(), it.storeName + " " + it.stockState, Toast.LENGTH_SHORT).show() },
                    viewModel.loadingState.value,
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        activity?.setTitle(R.string.store_stock_result_title)
        val args = StoreStockQueryResultFragmentArg.fromBundle(arguments)
        viewLifecycleOwner.lifecycleScope.launch {
            // smallestScreenWidthDp of 411 gives true and 800 gives false.
            val smallScreen = resources.configuration.smallestScreenWidthDp < 600
            viewModel.fetchStoreStockResult(this, smallScreen, args.skuId, args.storeId, args.qty)
            // This runs only after fetchStoreStockResult has returned, so it reads the result of
            // this fetch. setCancelable(false) leaves OK, handled by CloseActivityListener, as the
            // only way out.
            if (viewModel.failedState.value) {
                AlertDialog.Builder(requireContext())
                    .setMessage(R.string.store_stock_result_failed)
                    .setPositiveButton(android.R.string.ok, CloseActivityListener(this@StoreStockQueryResultFragment))
                    .setCancelable(false)
                    .show()
            }
        }
    }
}
