/*
 * Converts between a wrapper's period settings and dropdown options: the saved selection becomes
 * an option, and a chosen option becomes a period or count object carrying the wrapper's sale page
 * id.
 */
package app.cart.regular

import com.torlanix.data.model.shoppingcart.v4.SelectedDeliveryPeriod
import com.torlanix.data.model.shoppingcart.v4.SelectedMaxDeliveryCount
import delivery.DeliveryPeriodWrapper
import option.DeliveryPeriodOption

class DeliveryOptionFinder {
    fun findSelectedOption(wrapper: DeliveryPeriodWrapper): DeliveryPeriodOption? {
        val selectedPeriod = wrapper.settings.selectedPeriod
        // The first period whose value equals the saved one becomes a selected option; with no
        // match the result is null.
        return wrapper.settings.periods.firstOrNull { selectedPeriod?.periodValue == it.periodValue }
            ?.let { period ->
                DeliveryPeriodOption(
                    period.periodValue.toString(),
                    period.periodName,
                    true
                )
            }
    }

    fun findSelectedMaxDeliveryCount(
        selectedOption: DeliveryPeriodOption,
        wrapper: DeliveryPeriodWrapper?
    ): SelectedMaxDeliveryCount? {
        // A value that is not a number counts as zero
        return wrapper?.let { SelectedMaxDeliveryCount(selectedOption.value.toIntOrNull() ?: 0, it.salePageId()) }
    }

    fun findSelectedDeliveryPeriod(
        selectedOption: DeliveryPeriodOption,
        wrapper: DeliveryPeriodWrapper?
    ): SelectedDeliveryPeriod? {
        wrapper ?: return null
        // Matching is by string form, so option "7" finds the period whose value prints as "7"; a
        // null wrapper, missing settings or periods, or no match gives null.
        val period = wrapper.settings?.periods?.firstOrNull { selectedOption.value == it.periodValue.toString() }
            ?: return null
        return SelectedDeliveryPeriod(wrapper.salePageId(), period.periodValue, period.periodTypeDef)
    }
}
