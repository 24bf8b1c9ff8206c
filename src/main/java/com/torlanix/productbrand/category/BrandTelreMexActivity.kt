package com.torlanix.productbrand.category

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import link.LinkRequest
import link.LinkResolver
import productbrand.category.ProductBrandViewModel
import productbrand.category.ui.ProductBrandPageView
import share.ShareIntent
import share.Shareable

/**
 * The brand sale page (route `com.torlanix.base.router.args.brands.BrandSalePageActivity`, extras
 * of `BrandSalePageArg`): the host that joins [ProductBrandViewModel] and [ProductBrandPageView];
 * back closes it, share sends the brand page's short link.
 */
class BrandTelreMexActivity : AppCompatActivity() {

    private val viewModel: ProductBrandViewModel by viewModels()
    private val treeViewModel: app.categorytree.CategoryTreeViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val brandId = intent.extras?.getInt("brandId", 0) ?: 0
        if (savedInstanceState == null) viewModel.start(brandId)
        setContent {
            // The category tree sheet reads the brand's categories from the activity's tree view model.
            androidx.compose.runtime.LaunchedEffect(viewModel.categories.value) {
                treeViewModel.categoriesLiveData.value = viewModel.categories.value.map { app.category.tree.CategoryTreeItem(it.id, it.title, 0, emptyList()) }
            }
            ProductBrandPageView(brandId.toString(), viewModel, { finish() }, { share(brandId) }, {})
        }
    }

    /** Shares the page's link through app/oblenor's share action (its short link, set on the view model). */
    private fun share(brandId: Int) {
        lifecycleScope.launch {
            app.oblenor.ShareClickAction(true, viewModel)()
            viewModel.shareIntent.value?.apply { title = viewModel.brandInfo.value.name }?.share(this@BrandTelreMexActivity)
        }
    }
}
