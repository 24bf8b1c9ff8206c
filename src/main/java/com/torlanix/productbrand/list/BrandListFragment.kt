/*
 * Hosts the brand list as a Compose view inside a fragment, starts the list load when its view is
 * created, and sends share content once the view model publishes it. A tapped brand is routed to
 * its brand sale page, with the tag's key as the brand id; a key that is not a number becomes 0.
 */
package com.torlanix.productbrand.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.productbrand.BrandListViewModel
import app.productbrand.BrandOverviewLoader
import app.productbrand.FetchBrandListDataCoroutine
import com.torlanix.base.router.args.brands.BrandSalePageArg
import kotlinx.coroutines.launch
import routes.brandSalePageRoute

/**
 * The brand list (route `com.torlanix.base.router.args.brands.BrandListFragment`): the host that
 * joins [BrandListViewModel] (brands from the server by group), [BrandOverviewLoader] (share the
 * overview page's short link) and [BrandListContent]; a brand opens its brand sale page.
 */
class BrandListFragment : Fragment() {

    /**
     * Scoped to this fragment, so the list and any pending share outlive a recreated view and a
     * configuration change.
     */
    val viewModel: BrandListViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                BrandListContent(
                    viewModel,
                    onShare = { BrandOverviewLoader(this@BrandListFragment).onShareClick() },
                    onBrand = { tag ->
                        BrandSalePageArg(tag.name, tag.tagKey.toIntOrNull() ?: 0, null).brandSalePageRoute()
                            .routeWithCallback(requireContext(), null)
                    }
                )
            }
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.shareData.observe(viewLifecycleOwner) { share ->
            if (share != null) {
                share.share(requireContext())
                // Clearing the value keeps a recreated view's new observer, which LiveData hands
                // the latest value, from sharing the same content again.
                viewModel.shareData.value = null
            }
        }
        // Runs in the fragment's lifecycle scope rather than the view's, so a load already running
        // carries on across view recreation; each onViewCreated starts another one.
        lifecycleScope.launch { FetchBrandListDataCoroutine(true, viewModel).invoke() }
    }
}
