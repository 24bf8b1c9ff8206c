/*
 * Shows the products behind one or more smart tags. Inside a single view-lifecycle coroutine it
 * sets up the member collection, fetches the tagged products, titles the bar, and builds the list
 * with an optional loading slot A header and a placeholder for slot B. It then fills slot A and
 * after that slot B, one after the other. The adapter is notified after each step. Cancellation is
 * always rethrown, so leaving the view stops the remaining steps.
 */
package com.torlanix.category.tagcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.category.ui.DataItem
import app.category.ui.DefaultItem
import app.category.ui.ProductItem
import app.category.ui.SalePageItemAdapter
import app.category.ui.SalePageItemList
import app.category.ui.SalePageLayout
import app.category.ui.TitleItem
import app.category.ui.WrapperItem
import app.cart.viewmodel.ProductItem as CardProduct
import java.math.BigDecimal
import telremex.TelreMexRecommendProductAWrapper
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.recommend.model.RecommendationResult
import app.tagcategory.repo.TagCategoryRecommendARepo
import app.tagcategory.repo.TagCategoryRecommendBRepo
import app.tagcategory.repo.TagCategoryRepo
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import app.routing.extras.productPageRouteById
import launcher.IntentLauncher as SalePageRouter
import productcard.ProductCardDataSource

/**
 * The tag category page (from a smart tag's chip, the tags under "com.torlanix.extra.tagCategoryKey"):
 * the tagged products from the server ([TagCategoryRepo]), with the recommendation slots A (at its configured rows, [SalePageItemList])
 * and B (below) when the shop's recommendation config turns them on; a product opens its page.
 */
class TagCategoryFragment : ActionBarFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tag_category_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing tag array gives an empty tag list.
        val tags = arguments?.getStringArray("com.torlanix.extra.tagCategoryKey")?.toList().orEmpty()
        // The repositories get the application context, not the fragment.
        val context = requireContext().applicationContext
        val repo = TagCategoryRepo(ProductCardDataSource(), TagCategoryRecommendARepo(context), TagCategoryRecommendBRepo(context), true)
        viewLifecycleOwner.lifecycleScope.launch {
            // Any failure other than cancellation is ignored here, and the product fetch still
            // runs.
            runCatching { repo.setupMemberCollectionId() }.onFailure { if (it is CancellationException) throw it }
            // Fetched once. No further pages are requested from this fragment.
            val data = runCatching { repo.fetchTagCategory(tags, "", 0, 50) }
                .onFailure {
                    if (it is CancellationException) throw it
                    // On failure, a long toast shows the error and data stays null. The list then
                    // has no products, and the title falls back to the tags.
                    Toast.makeText(requireContext(), it.localizedMessage ?: it.toString(), Toast.LENGTH_LONG).show()
                }.getOrNull()?.smartTagData
            // Without a server title, the tags are joined with the default ", " separator, so
            // ["a","b"] gives "a, b".
            setActionBarTitle(data?.title ?: tags.joinToString())
            val itemList = SalePageItemList(arrayListOf())
            itemList.layoutType = SalePageLayout.Type.LIST
            // A tap routes to the product page by sale page id alone.
            val adapter = SalePageItemAdapter(itemList, this@TagCategoryFragment, viewLifecycleOwner) { salePageId ->
                SalePageRouter.productPageRouteById(salePageId, false).routeWithCallback(requireContext(), null)
            }
            view.findViewById<RecyclerView>(R.id.tag_category_list).apply {
                layoutManager = LinearLayoutManager(context)
                this.adapter = adapter
            }
            // Slot A goes in at its configured first row and interval (loading until its products come).
            val slotA = if (repo.recommendARepo.isEnabled) TelreMexRecommendProductAWrapper(true, RecommendationResult(), repo.recommendARepo.embeddedConfig) else null
            itemList.headerData = slotA
            itemList.addProducts(ArrayList(data?.salePageList.orEmpty().map {
                // Price goes through BigDecimal.valueOf. A null PicUrl gives an empty image list
                // and an empty image string.
                ProductItem(CardProduct(it.SalePageId, it.Title.orEmpty(), listOfNotNull(it.PicUrl), it.PicUrl.orEmpty(), BigDecimal.valueOf(it.Price)))
            }))
            itemList.addHeaderIfNeeded()
            // Placeholder for slot B while it loads. It is removed again after B's request
            // returns.
            if (repo.recommendBRepo.isEnabled) itemList.items.add(DefaultItem())
            adapter.notifyDataSetChanged()
            if (slotA != null) {
                // A blank slot A title falls back to the R.string.tag_category_recommend_a text.
                slotA.wrapper = repo.recommendARepo.getRecommendProducts(tags).let {
                    RecommendationResult(it.title.ifEmpty { getString(R.string.tag_category_recommend_a) }, it.products, it.tracking, it.copyRight)
                }
                slotA.isLoading = false
                // An empty result takes the slot out.
                if (slotA.wrapper.products.isEmpty()) itemList.items.removeAll { it is WrapperItem }
                adapter.notifyDataSetChanged()
            }
            if (repo.recommendBRepo.isEnabled) {
                val result = repo.recommendBRepo.getRecommendProducts(tags)
                // The placeholder is removed whether or not B returned products.
                itemList.items.removeAll { it is DefaultItem }
                if (result.products.isNotEmpty()) {
                    // The cards of slot B read its products through the card view model.
                    val cards = telremex.TelreMexDataSource().apply { addEntities(result.products) }
                    ViewModelProvider(this@TagCategoryFragment, productcard.ProductCardViewModelFactory(requireContext(), cards))[productcard.ProductCardViewModel::class.java]
                        .reloadCards()
                    // A title row goes first, then one DataItem per product in result order. A
                    // blank title falls back to the R.string.tag_category_recommend_b text.
                    itemList.items.add(TitleItem(result.title.ifEmpty { getString(R.string.tag_category_recommend_b) }, result.copyRight))
                    result.products.forEach { itemList.items.add(DataItem(it)) }
                }
                adapter.notifyDataSetChanged()
            }
        }
    }
}
