/*
 * Handles a click in one of two ways chosen by type. With 0, target must be a
 * CmsProductAViewHolder and data a RecommendProductItem: the click is reported with a label and
 * tracking info, then the product opens. Nothing happens when the item has no product. Any other
 * type expects a Context and a pay type select view. It logs an analytics event, navigates to a
 * configured URL when one is set, and then notifies the select view's listener.
 */
package cms.viewholder

import android.content.Context
import android.view.View
import app.analytics.AnalyticsTracker
import app.callbacks.StringRes2
import app.cms.module.RecommendProductItem
import app.common.ActivityUtils
import app.config.AppConfig
import app.res.StringResources
import com.torlanix.px.PXPayPayTypeSelectView as PayTypeSelectView

class CmsProductAClickListener(private val type: Int, private val target: Any?, private val data: Any?) : View.OnClickListener {

    override fun onClick(v: View) {
        // 0: product card click; any other value: pay type selection
        when (type) {
            0 -> {
                // These casts throw ClassCastException if the constructor arguments do not match
                // the chosen type.
                val viewHolder = target as CmsProductAViewHolder
                val model = data as RecommendProductItem
                val listener = viewHolder.listener

                val product = model.data
                if (product != null) {
                    // Tracking is reported before openProduct, so the click is recorded even if
                    // opening leaves the screen.
                    listener.onProductClick(
                            product,
                            v.context.getString(StringResources.fa_cms_product_a),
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
                        context.getString(StringRes2.costum_view_pxpay_pay_type_creditcard),
                        context.getString(StringResources.fa_pxpay_check_install_view_type),
                        null,
                        null
                )

                // A null config value only skips navigation; the listener call below still runs.
                val openAppUrl = AppConfig.CREDIT_CARD_PAY_URL.value

                if (openAppUrl != null) {
                    ActivityUtils.routeFromUrl(openAppUrl, false)
                            .navigate(selectView.context)
                }


                selectView.listener?.onMemberCardClick()
            }
        }
    }
}
