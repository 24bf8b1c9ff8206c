/*
 * Handles share clicks on the brand list fragment. It launches ShareLinkCoroutine in the view
 * model's scope, with errors shown and the brand overview page string as the link title.
 */
package app.productbrand

import androidx.lifecycle.viewModelScope

import app.R

import com.torlanix.productbrand.list.BrandListFragment

import kotlinx.coroutines.launch

import listener.ShareClickListener

class BrandOverviewLoader(
    private val fragment: BrandListFragment,
) : ShareClickListener {

    override fun onShareClick() {
        val viewModel = fragment.viewModel
        val sharePath = fragment.requireContext().getString(R.string.brand_overview_page)
        // Only one share link is built at a time
        if (viewModel.shareData.value == null) {
            viewModel.viewModelScope.launch { ShareLinkCoroutine(true, sharePath, viewModel).invoke() }
        }
    }
}
