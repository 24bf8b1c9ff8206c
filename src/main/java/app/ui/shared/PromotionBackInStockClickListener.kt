/*
 * Opens a follow-up screen that depends on the type code. For type 0, the target is a
 * PromotionDiscountViewHolder. A bundle is built with the promotion child fragment name, the
 * member card id taken from the saved tier data, and 30 under the maxCount key. It is then sent
 * through RouteFactory as an ACTION_VIEW activity route for the promotion list scheme. Any other
 * type casts the target to BackInStockFragment and starts the IntentLauncher route from its
 * activity.
 */
package app.ui.shared

import android.content.Intent
import android.os.Bundle
import android.view.View
import app.brivanor.BrivaNorDataSaver
import launcher.IntentLauncher
import app.navigation.IntentRoute
import com.torlanix.nineyirouter.RouteFactory
import app.tracking.TrackingManager
import strings.StringResources
import settings.AppSettings
import com.torlanix.data.model.brivanor.CrmMemberTierData
import com.torlanix.trace.backinstock.BackInStockFragment

class PromotionBackInStockClickListener(
    private val target: Any,
    private val type: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val target = this.target as PromotionDiscountViewHolder

                val bundle = Bundle().apply {
                    putString(
                        "com.torlanix.module.promotion.ui.list.PromotionListFragment.childFragmentName",
                        AppSettings.getInstance().getPromotionChildFragmentName(),
                    )
                    // Reading the property creates the holder's lazy data saver
                    target.manager
                    // The saved tier data is loaded as a JSON string and parsed into
                    // CrmMemberTierData. The `!!` requires that the parsed data has Data, and
                    // throws NullPointerException if it doesn't. MemberCardId is then converted
                    // with toInt.
                    putInt(
                        "com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.crmMemberCardId",
                        (
                            BrivaNorDataSaver.fromJson(
                                BrivaNorDataSaver.loadString("com.torlanix.brivanor.v2.memberzonedatasaver.crmmembertierdata"),
                                CrmMemberTierData::class.java,
                            ) as CrmMemberTierData
                            ).Data!!.MemberCardId.toInt(),
                    )
                    putInt("com.torlanix.module.promotion.ui.list.PromotionDiscountDataFragment.maxCount", 30)
                }

                // The scheme string is read from the app context's resources and passed as the
                // single route argument.
                val args = arrayOf<Any>(TrackingManager.appContext.getString(StringResources.scheme_promotion_list))
                val intent = Intent(Intent.ACTION_VIEW)
                val route = RouteFactory.create(
                    IntentRoute.ACTIVITY,
                    args,
                    intent,
                    Intent.CATEGORY_DEFAULT,
                    bundle,
                )
                route.intent = intent
                route.launch(target.itemView.context)
            }
            else -> {
                val target = this.target as BackInStockFragment

                // requireActivity throws IllegalStateException if the fragment is not attached to
                // an activity.
                IntentLauncher.create().start(target.requireActivity(), null)
            }
        }
    }
}
