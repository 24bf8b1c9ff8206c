package app.promote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.torlanix.data.model.promotion.v3.PromotionEngineSalePage
import promoteitem.PromoteSalePageItem
import promotetype.PromoteType
import java.math.BigDecimal

/**
 * The promotion page's lists, one per tab key (the tab's category id as text): the sale pages
 * loaded so far, the placeholder entries of a tab whose load came back empty, and how many items
 * the next load of a tab may still bring.
 */
class PromoteDetailViewModel : ViewModel() {

    val entries: HashMap<String, ArrayList<PromoteSalePageItem>> = HashMap()

    val skeletonEntries: HashMap<String, ArrayList<PromoteSalePageItem>> = HashMap()

    /** Stands for "nothing here" in a tab whose sale pages came back empty. */
    val loadingItemSalePage = PromoteSalePageItem(PromotionEngineSalePage(), -1, 0, BigDecimal.ZERO)

    private val loadingItemsCount: HashMap<String, Int> = HashMap()

    val promoteType = MutableLiveData<PromoteType>()

    /** Starts empty lists for [key] unless it has them. */
    fun prepare(key: String) {
        entries.getOrPut(key) { ArrayList() }
        skeletonEntries.getOrPut(key) { ArrayList() }
    }

    /** The start index of the next load of [key]: the items loaded so far. */
    fun getCurrentPageLoadingItemsIndex(key: String): Int = entries[key]?.size ?: 0

    /** After a load of [key]: its next load asks for [count] more items. */
    fun resetLoadingItemsCount(count: Int, key: String) {
        loadingItemsCount[key] = count
    }

    /** The items the next load of [key] asks for (0 before the first load). */
    fun getLoadingItemsCount(key: String): Int = loadingItemsCount[key] ?: 0
}
