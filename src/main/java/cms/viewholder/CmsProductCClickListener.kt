/*
 * Dispatches a click by type. With 0, target must be a CmsProductCViewHolder and data a
 * RecommendProductListItem: a product that exists is reported with a label and tracking info, then
 * opened. Any other type treats target as a Context and data as a pay type select view. It logs an
 * analytics event, opens the configured member card URL when present, and then calls the select
 * view listener's onCloseClick.
 */
package cms.viewholder

import android.content.Context
import android.view.View
import app.analytics.AnalyticsTracker
import app.callbacks.StringRes2
import app.cms.module.RecommendProductListItem
import app.common.ActivityUtils
import app.config.AppConfig
import app.res.StringResources
import com.torlanix.px.PXPayPayTypeSelectView as PayTypeSelectView

class CmsProductCClickListener(private val type: Int, private val target: Any?, private val data: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0: product card click; any other value: pay type selection
        when (type) {
            0 -> {
                // Mismatched arguments for the given type make these casts throw
                // ClassCastException.
                val viewHolder = target as CmsProductCViewHolder
                val model = data as RecommendProductListItem
                val listener = viewHolder.listener

                val product = model.data
                // A null product makes the click do nothing, with no tracking and no navigation.
                if (product != null) {
                    listener.onProductClick(
                            product,
                            v.context.getString(StringResources.fa_cms_product_c),
                            model.trackingInfo
                    )
                    listener.openProduct(product)
                }
            }

            else -> {
                val context = target as Context
                val selectView = data as PayTypeSelectView

                AnalyticsTracker.holder.getInstance().trackEvent(
                        context.getString(StringResources.fa_pxpay_type_select_id),
                        null,
                        context.getString(StringRes2.costum_view_pxpay_pay_type_membercard),
                        context.getString(StringResources.fa_pxpay_check_install_view_type),
                        null,
                        null
                )

                // When this config value is null no navigation happens, but onCloseClick is still
                // called.
                val openAppUrl = AppConfig.MEMBER_CARD_PAY_URL.value

                if (openAppUrl != null) {
                    ActivityUtils.routeFromUrl(openAppUrl, false)
                            .navigate(selectView.context)
                }

                selectView.listener?.onCloseClick()
            }
        }
    }
}
