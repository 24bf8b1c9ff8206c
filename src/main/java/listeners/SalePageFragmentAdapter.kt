package listeners

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.torlanix.px.telremex.PxTelreMexFragment
import com.torlanix.px.telremex.PxTelreMexMainFragment
import com.torlanix.px.telremex.data.ServicePageWrapper

/**
 * 銷售頁片段適配器
 *
 * @param fragment 父層片段
 * @property services 商品清單頁
 */
class SalePageFragmentAdapter(
    private val fragment: PxTelreMexMainFragment,
) : FragmentStateAdapter(fragment) {
    /**
     * Must be set before the pager asks for items; an empty list shows no pages.
     */
    var services: List<ServicePageWrapper> = emptyList()

    /**
     * Creates a [Fragment] to be displayed at [position].
     */
    override fun createFragment(position: Int): Fragment {
        // Position must lie within services; an out-of-range position throws.
        val servicePageWrapper = services[position]

        // Each page receives its service wrapper through arguments under this key, so the page can
        // be recreated from saved state.
        return PxTelreMexFragment().apply {
            val bundle = Bundle()
            bundle.putParcelable(
                "com.torlanix.px.telremex.PxTelreMexFragment.page.type",
                servicePageWrapper,
            )
            bundle.putInt("com.torlanix.extra.categoryId", fragment.salePageCategoryId)
            arguments = bundle
        }
    }

    /**
     * Returns the total number of items in the data set held by the adapter.
     *
     * @return The total number of items in this adapter.
     */
    override fun getItemCount() = services.size
}
