/*
 * On click, opens the country list dialog through PhoneInputView's companion helper. The stored
 * countries, phone input view and selection handler are passed unchanged, and the clicked view is
 * ignored.
 */
package coupon.country

import android.view.View
import coupon.transfer.ui.CountrySelectionHandler
import com.torlanix.module.coupon.uiv2.transfer.view.PhoneInputView
import country.CountryItem

class PhoneInputClickListener(
    private val data: List<CountryItem>,
    private val phoneInput: PhoneInputView,
    private val onSelectCountryCode: CountrySelectionHandler,
) : View.OnClickListener {

    override fun onClick(v: View?) {
        PhoneInputView.showCountryListDialog(data, phoneInput, onSelectCountryCode)
    }
}
