/*
 * Applies a service chosen from the dropdown: marks it in the dropdown and moves the pager to that
 * service's page without animation. It then tells the view model about the new service without
 * forcing a refresh. Finally it restores the saved category, unless the fragment asked to skip
 * this one selection.
 */
package listeners

import androidx.viewpager2.widget.ViewPager2
import com.torlanix.px.telremex.PxTelreMexMainFragment
import com.torlanix.px.telremex.data.ServicePageWrapper
import service.ServiceType

/**
 * 下拉選擇事件（監聽）
 *
 * @property fragment PxTelreMexMainFragment
 * @property viewPager ViewPager2
 * @property services List<ServicePageWrapper>
 */
class DropdownSelectedLambda(
    private val fragment: PxTelreMexMainFragment,
    private val viewPager: ViewPager2,
    private val services: List<ServicePageWrapper>,
) : (ServiceType?) -> Unit {

    override fun invoke(selected: ServiceType?) {
        fragment.apply {
            val dropDown = binding.serviceDropDown
            // A null selection is not accepted here; !! throws on it.
            val serviceType = selected!!
            dropDown.updateSelection(serviceType)

            val selectedServiceIndex = services.indexOfFirst {
                it.serviceType == serviceType
            }

            viewPager.setCurrentItem(selectedServiceIndex, false)

            viewModel.updateSelection(
                salePageCategoryId,
                serviceType,
                false,
                forceRefresh = false,
            )

            // The flag is cleared as soon as it is read, so it suppresses only one restore.
            if (skipNextSelection) {
                skipNextSelection = false
            } else {
                restoreCategory()
            }
        }
    }
}
