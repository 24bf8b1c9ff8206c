package app.promote

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.rx.ErrorHandler
import com.torlanix.data.model.promotion.v3.PromotionEngineDetailData
import com.torlanix.data.model.promotion.v3.PromotionEngineSalePage
import com.torlanix.data.model.promotion.v3.PromotionEngineTypeEnum
import com.torlanix.module.promotion.ui.v3.PromoteDetailFragment
import kotlinx.coroutines.launch
import member.MemberCollectionRepo
import promoteitem.PromoteSalePageItem
import promotetype.PromoteType
import share.Shareable
import java.math.BigDecimal

/**
 * Loads a promotion-engine promotion (promotion [id]) for [fragment]: its detail, then its sale
 * pages tab by tab in pages of [PAGE_SIZE], and runs the add-to-cart checks of a sale page.
 */
class PromoteDetailPresenter(val fragment: PromoteDetailFragment, val id: Int) {

    val repository = PromoteDetailRepo(
        fragment.requireContext(),
        fragment.requireContext().getSharedPreferences(PREFS, android.content.Context.MODE_PRIVATE),
    )

    val viewModel: PromoteDetailViewModel = ViewModelProvider(fragment)[PromoteDetailViewModel::class.java]

    /** The key of the tab shown: its category id as text. */
    var totalPage: String = ALL_CATEGORY.toString()

    /** Further pages load as the list reaches its end. */
    val isEnableLoadMore: Boolean = true

    /** The server's token for the page after each tab's last loaded page. */
    val salePageNextResultToken: HashMap<String, String> = HashMap()

    /** The member collections the member belongs to, for member-restricted promotions. */
    var restrictedList: List<String> = emptyList()

    var detail: PromotionEngineDetailData? = null
        private set

    /** The text shared with the promotion: its name and its link on the shop's web site. */
    val shareText: String
        get() = listOfNotNull(detail?.name, detail?.shareUrl ?: Shareable.webLink("promotion/detail/$id"))
            .joinToString("\n")

    private val memberCollectionRepo = MemberCollectionRepo()

    private val totalCounts: HashMap<String, Int> = HashMap()
    private val preparedCounts: HashMap<String, Int> = HashMap()
    private var loading = false
    private var pendingCategory: Int? = null

    /** Loads the detail, then the first page of the "all" tab. */
    fun start() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            try {
                val detail = repository.fetchPromotionEngineDetail(id).data ?: return@launch fragment.hideLoading()
                this@PromoteDetailPresenter.detail = detail
                restrictedList = memberCollectionRepo.getMemberCollectionIds()
                viewModel.promoteType.value = if (detail.isRewardPoint) PromoteType.RewardPoint else PromoteType.Promotion
                fragment.showDetail(
                    detail,
                    repository.buildGiftRuleItems(detail.giftRules, PromotionEngineTypeEnum.from(detail.promotionEngineType)),
                )
                selectCategory(ALL_CATEGORY)
            } catch (e: Exception) {
                ErrorHandler.handleError(e)
                fragment.hideLoading()
            }
        }
    }

    /** Shows the tab of [categoryId], loading its first page when it has none yet. */
    fun selectCategory(categoryId: Int) {
        totalPage = categoryId.toString()
        if (viewModel.entries[totalPage] == null) {
            if (loading) {
                pendingCategory = categoryId
                return
            }
            viewModel.prepare(totalPage)
            loadPage(categoryId)
        } else {
            fragment.refreshTelreMex()
        }
    }

    /** Loads the shown tab's next page when it has more than it shows and no load is running. */
    fun loadMore() {
        val loaded = viewModel.entries[totalPage]?.size ?: return
        if (loaded < (totalCounts[totalPage] ?: 0)) loadPage(totalPage.toInt())
    }

    private fun loadPage(categoryId: Int) {
        if (loading) return
        loading = true
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            PromoteCategorySalePageCoroutine(true, this@PromoteDetailPresenter, categoryId, PAGE_SIZE).run(this)
            loading = false
            val pending = pendingCategory
            pendingCategory = null
            if (pending != null && pending.toString() == totalPage) selectCategory(pending)
        }
    }

    /** Runs the add-to-cart checks of [item] and then adds it (or opens its SKU choice). */
    fun addProduct(item: PromoteSalePageItem, salePageId: Int = item.salePage.salePageId) {
        fragment.showLoading()
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            AddProductCoroutine(true, this@PromoteDetailPresenter, item, item, salePageId).run(this)
        }
    }

    fun setTotalCount(count: Int) {
        totalCounts[totalPage] = count
    }

    /** Counts the item about to be built for the shown tab. */
    fun prepareItem() {
        preparedCounts[totalPage] = (preparedCounts[totalPage] ?: 0) + 1
    }

    /** The page of [PAGE_SIZE] (1-based) that the last prepared item of tab [key] arrived in. */
    fun getCountType(key: String): Int = ((preparedCounts[key] ?: 1) - 1) / PAGE_SIZE + 1

    /** The sale page's price in this promotion: its promotion price, else its price. */
    fun getDiscountPrice(element: PromotionEngineSalePage): BigDecimal = element.promotionPrice ?: element.price

    /** Replaces the basket's items with their newly loaded data, so the basket shows current prices. */
    fun updateBasketItems(basketItems: ArrayList<PromoteSalePageItem>) {
        val loaded = viewModel.entries[totalPage] ?: return
        for (i in basketItems.indices) {
            loaded.firstOrNull { it.salePage.salePageId == basketItems[i].salePage.salePageId }
                ?.let { basketItems[i] = it }
        }
    }

    companion object {
        const val PAGE_SIZE = 100
        const val ALL_CATEGORY = 0
        private const val PREFS = "com.torlanix.promote"
    }
}
