package coupon.transfer.ui

import com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment
import country.CountryItem

/**
 * Passes the loaded country list and its callbacks to the phone input view.
 */
class CountryListHandler(private val fragment: CouponTransferFragment) : (Any?) -> Unit {
    override fun invoke(countries: Any?) {
        // The cast is unchecked: a value that is not a list of CountryItem fails later, when its
        // elements are read.
        fragment.phoneInputView.bindCountryList(
            countries as List<CountryItem>,
            CountrySelectionHandler(fragment),
            PhoneSubmitAction(fragment)
        )
    }
}
