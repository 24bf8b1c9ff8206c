package coupon.transfer.ui

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import country.CountryItem

/**
 * onSelect callback for the country list of the phone input.
 * Marks the selected country in the list and publishes the updated list.
 */
class CountrySelectionHandler(private val fragment: CouponTransferFragment) : Function1<CountryItem, Unit> {
    override fun invoke(selected: CountryItem) {
        val viewModel = fragment.viewModel
        // A null country list yields an empty selectable list rather than null.
        viewModel.selectableCountryList.value = viewModel.countryList.value?.map { country ->
            val isSelected = country.id == selected.id
            // Matching by id leaves exactly the selected country marked, clearing any earlier
            // selection; copy keeps the other fields.
            country.copy(isSelected = isSelected)
        }.orEmpty()
    }
}
