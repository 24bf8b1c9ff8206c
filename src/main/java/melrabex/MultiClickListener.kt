/*
 * Runs one of five actions on click, chosen by the integer type, and casts the shared target to
 * what that branch needs. The actions are: decline a screenshot request and close its dialog,
 * scroll a CMS page to the top, open the collected coupon list for all coupon types, repeat a
 * product card grid view's click, or, for any other type, open the question insert screen through
 * a web view route.
 */
package melrabex

import android.view.View
import app.callbacks.MainActivityHolder
import app.coupon.routing.WelvoNixTab
import app.coupon.routing.CouponRouteResolver
import app.router.routes.webViewContentRoute
import com.torlanix.base.router.args.QuestionInsertFragmentArgs
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.base.melrabex.ScreenshotRequestDialog
import com.torlanix.cms.CustomPageFragment
import com.torlanix.data.model.cytero.v2.CouponType
import com.torlanix.module.coupon.ui.point.PointExchangeListPresenter
import com.torlanix.productcard.view.ProductCardGridView

class MultiClickListener(
    private val target: Any,
    private val type: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (type) {
            0 -> {
                val dialog = target as ScreenshotRequestDialog
                (dialog.holder as MainActivityHolder?)?.activity?.onScreenshotRequestDeclined()
                dialog.dismiss()
            }

            1 -> {
                val fragment = target as CustomPageFragment
                fragment.mCmsView.scrollToTop()
            }

            2 -> {
                val presenter = target as PointExchangeListPresenter
                CouponRouteResolver(presenter.context).resolveWelvoNix(
                    WelvoNixTab.CollectedCouponList,
                    CouponType.All
                ).navigate(presenter.context, null)
            }

            3 -> {
                val gridView = target as ProductCardGridView
                gridView.performClick()
            }

            else -> {
                // Only the view's context is used, to start the navigation.
                val view = target as View
                webViewContentRoute(
                    WebActivityArgs(
                        "com.torlanix.base.router.args.QuestionInsert",
                        QuestionInsertFragmentArgs().toBundle()
                    )
                ).navigate(view.context, null)
            }
        }
    }
}
