/*
 * Moves the pager to the page of the fragment's selected service, or to page 0 when none matches.
 * It then attaches a TabSelectedListener so that later tab picks update the selected service.
 */
package listeners

import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.torlanix.px.telremex.PxTelreMexMainFragment
import com.torlanix.px.telremex.data.ServicePageWrapper

/**
 * 設置運行 Runnable
 *
 * @property viewPager ViewPager2
 * @property services List<ServicePageWrapper>
 * @property tabLayout TabLayout
 * @property fragment PxTelreMexMainFragment
 * @property adapter ViewPager適配器
 */
class TabSetupRunnable(
    private val viewPager: ViewPager2,
    private val services: List<ServicePageWrapper>?,
    private val tabLayout: TabLayout,
    private val fragment: PxTelreMexMainFragment,
    private val adapter: SalePageFragmentAdapter,
) : Runnable {
    override fun run() {
        // !! requires a service list. A miss, such as a selected type that is not among the
        // services, yields -1, which becomes page 0 below.
        val selectedServiceIndex = services!!.indexOfFirst {
            fragment.selectedServiceType == it.serviceType
        }

        viewPager.setCurrentItem(
            if (selectedServiceIndex >= 0) {
                selectedServiceIndex
            } else {
                0
            },
        )
        tabLayout.addOnTabSelectedListener(TabSelectedListener(adapter, fragment))
    }
}
