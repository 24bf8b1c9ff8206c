/*
 * Finds the cart footer's shipping views in an inflated layout and holds them for the listeners
 * and actions that take a footer. updateFooter recolors and fills the area row and the formatted
 * total.
 */
package shipping

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.price.format.PriceFormatHelper
import app.res.CartResourceIds
import com.torlanix.base.views.custom.NyBottomSheetDialog
import com.torlanix.base.views.custom.ScrimView
import common.ColorRes
import theme.AnalyticsTracker
import java.math.BigDecimal

class ShippingFooter(view: View) {
    val context: Context = view.context
    val shippingLayout: ConstraintLayout = view.findViewById(CartResourceIds.footer_shipping_layout)
    val bottomSheet: NyBottomSheetDialog = view.findViewById(CartResourceIds.overseaSheetDialog)
    /**
     * Built in code, not found in the layout; ShippingAreaClickListener fills it and sets it as
     * the bottom sheet's content.
     */
    val shippingAreaView = ShippingAreaView(context, null, 0)
    val footerLayout: ConstraintLayout = view.findViewById(CartResourceIds.shopping_cart_footer_layout)
    val totalPayment: TextView = view.findViewById(CartResourceIds.footer_total_payment)
    val openSheetIcon: TextView = view.findViewById(CartResourceIds.icon_overseas_open_sheet)
    val overseasIcon: TextView = view.findViewById(CartResourceIds.icon_overseas)
    val areaTitle: TextView = view.findViewById(CartResourceIds.footer_shipping_area_title)
    val areaText: TextView = view.findViewById(CartResourceIds.footer_shipping_area)

    /**
     * Runs after the property initializers above, so bottomSheet is already found when the scrim
     * is attached.
     */
    init {
        val scrimView = view.findViewById<ScrimView>(CartResourceIds.scrimView)
        bottomSheet.setScrimView(scrimView)
    }

    /**
     * textColor applies only to the area row and the sheet icon; the total always uses the regular
     * red color resolved through AnalyticsTracker.
     */
    fun updateFooter(textColor: Int, area: String, total: BigDecimal, isVisible: Boolean) {
        areaText.setTextColor(textColor)
        areaTitle.setTextColor(textColor)
        overseasIcon.setTextColor(textColor)
        openSheetIcon.setTextColor(textColor)
        totalPayment.setTextColor(AnalyticsTracker.getInstance().resolveColor(ContextCompat.getColor(context, ColorRes.cms_color_regularRed)))

        areaText.text = area
        val price = PriceFormatHelper.PriceFormatHelperUtil.toDisplay(total)
        price.showCurrencySymbol = true
        totalPayment.text = price.toString()
        // false gives INVISIBLE, not GONE, so the hidden area row keeps its layout space;
        // openSheetIcon and totalPayment keep their current visibility.
        val visibility = when (isVisible) {
            true -> View.VISIBLE
            else -> View.INVISIBLE
        }

        areaText.visibility = visibility
        areaTitle.visibility = visibility
        overseasIcon.visibility = visibility
    }
}
