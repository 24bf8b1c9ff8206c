/*
 * Dialog that lists countries and reports the one picked. The dialog can be cancelled by its close
 * button, the back key or a touch outside. Views are delegated properties that are read only after
 * setContentView in onCreate. A pick dismisses the dialog first, then passes the country to
 * onConfirmed.
 */
package coupon.country

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.Window
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import android.view.View
import app.util.ViewFinder
import coupon.CountryListIds
import coupon.CouponLayouts
import country.CountryItem

class CountryListDialog(
    context: Context,
    private val countries: List<CountryItem>,
    private val onConfirmed: (CountryItem) -> Unit,
) : Dialog(context) {

    /**
     * Read only after setContentView has set the dialog's layout.
     */
    private val closeButton by ViewFinder.findViewLazy<TextView>(
        this,
        CountryListIds.country_list_dialog_close,
    )

    private val recyclerView by ViewFinder.findViewLazy<RecyclerView>(
        this,
        CountryListIds.country_list_dialog_recycler_view,
    )

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setCanceledOnTouchOutside(true)
        setCancelable(true)
        // A window feature has to be requested before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        setContentView(CouponLayouts.coupon_dialog_select_country)
        closeButton.setOnClickListener(View.OnClickListener { dismiss() })
        recyclerView.run {
            setHasFixedSize(true)
            layoutManager = LinearLayoutManager(this@CountryListDialog.context)
            // This lambda is the onSelect that each row's ClickHandler calls.
            adapter = CountryListAdapter(this@CountryListDialog.context, countries) {
                dismiss()
                onConfirmed(it)
            }
            // Opens the list at the selected country; indexOfFirst gives -1 when no country is
            // selected.
            scrollToPosition(countries.indexOfFirst { it.isSelected })
        }
    }
}
