package com.torlanix.category.tagcategory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.recommend.model.RecommendationResult
import app.tagcategory.repo.TagCategoryRecommendARepo
import app.tagcategory.repo.TagCategoryRecommendBRepo
import app.tagcategory.repo.TagCategoryRepo
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import kotlinx.coroutines.launch
import app.routing.extras.productPageRouteById
import launcher.IntentLauncher as SalePageRouter
import productcard.ProductCardDataSource

/**
 * The tag category page (from a smart tag's chip, the tags under "com.torlanix.extra.tagCategoryKey"):
 * the tagged products from the server ([TagCategoryRepo]), with the recommendation slots A (above)
 * and B (below) when the shop's recommendation config turns them on; a product opens its page.
 */
class TagCategoryFragment : ActionBarFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.tag_category_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tags = arguments?.getStringArray("com.torlanix.extra.tagCategoryKey")?.toList().orEmpty()
        val context = requireContext().applicationContext
        val repo = TagCategoryRepo(ProductCardDataSource(), TagCategoryRecommendARepo(context), TagCategoryRecommendBRepo(context), true)
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { repo.setupMemberCollectionId() }
            val data = runCatching { repo.fetchTagCategory(tags, "", 0, 50) }.getOrNull()?.smartTagData
            setActionBarTitle(data?.title ?: tags.joinToString())
            val products = view.findViewById<LinearLayout>(R.id.tag_category_products)
            data?.salePageList.orEmpty().forEach { products.addView(row(it.Title.orEmpty(), it.SalePageId)) }
            if (repo.recommendARepo.isEnabled) {
                show(view.findViewById(R.id.tag_category_recommend_a), getString(R.string.tag_category_recommend_a), repo.recommendARepo.getRecommendProducts(tags))
            }
            if (repo.recommendBRepo.isEnabled) {
                show(view.findViewById(R.id.tag_category_recommend_b), getString(R.string.tag_category_recommend_b), repo.recommendBRepo.getRecommendProducts(tags))
            }
        }
    }

    /** Shows a slot's products under its title (the source's title when it gave one); an empty result keeps it hidden. */
    private fun show(slot: LinearLayout, title: String, result: RecommendationResult) {
        if (result.products.isEmpty() || view == null) return
        slot.addView(TextView(slot.context).apply { text = result.title.ifEmpty { title }; setPadding(24, 24, 24, 8) })
        result.products.forEach { slot.addView(row(it.title, it.salePageId)) }
        if (result.copyRight.isNotEmpty()) slot.addView(TextView(slot.context).apply { text = result.copyRight })
        slot.visibility = View.VISIBLE
    }

    private fun row(title: String, salePageId: Int) = TextView(requireContext()).apply {
        text = title
        setPadding(24, 16, 24, 16)
        setOnClickListener { SalePageRouter.productPageRouteById(salePageId, false).routeWithCallback(it.context, null) }
    }
}
