/*
 * One click listener serves several unrelated views, and type decides how target is cast and
 * handled. Type 0 starts Facebook login from the login view, 1 raises a quantity, 2 expands a shop
 * info panel, and any other value toggles an option check. A type that does not match the target's
 * real class throws ClassCastException when the view is clicked.
 */
package login

import android.view.View
import androidx.fragment.app.Fragment
import core.LoginType as LoginPlatform
import app.telrinex.progress.PanelState as OrderState
import app.telrinex.progress.ShopInfoHost
import com.facebook.login.LoginManager
import com.torlanix.product.sku.QtyLayout
import com.torlanix.views.OptionsCheckGroup
import ea.StringResources
import k3.FacebookAccessTokenTracker
import k3.FacebookResultCallback
import applink.FacebookTrackers
import analytics.AnalyticsTracker

internal class LoginButtonClickListener(private val target: Any, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (type) {
            0 -> {
                (target as LoginViewImpl).run{
                    phoneInputPresenter.clear()
                    this@run.navEvents.let {
                        it.trackLoginStart()
                        it.trackFacebookLogin()
                    }
                    AnalyticsTracker.getInstance().trackEvent(
                        null,
                        context.getString(StringResources.fa_login_method_facebook),
                        context.getString(StringResources.fa_login_status_start)
                    )
                    mainViewModel.setPlatform(LoginPlatform.Facebook)
                    val trackers = fbComponent.trackers
                    trackers.authCallback = FacebookLoginCallback(target)
                    // Logging out of any earlier Facebook session before the callback is
                    // registered and login starts makes the login begin without a cached token.
                    LoginManager.getInstance().logOut()
                    // The callback goes through the trackers' callbackManager, which has to
                    // receive the activity result before FacebookResultCallback runs.
                    LoginManager.getInstance().registerCallback(trackers.callbackManager, FacebookResultCallback(trackers))
                    val readPermissions = FacebookTrackers.readPermissions
                    val hostActivity = activity
                    if (hostActivity != null) {
                        LoginManager.getInstance().logInWithReadPermissions(hostActivity, readPermissions)
                    } else {
                        // no attached activity: fall back to the fragment overload
                        LoginManager.getInstance().logInWithReadPermissions(null as Fragment? ?: return, readPermissions)
                    }
                    trackers.tokenTracker = FacebookAccessTokenTracker()
                }
            }
            1 -> (target as QtyLayout).run{
                // Without a selected SKU only onSkuNotSelected runs. Quantity rises by one only
                // while it is below maxQty: with a max of 3, qty 2 becomes 3, and the next click
                // reports the max of 3.
                if (selectedSkuProperty.value == null) {
                    onSkuNotSelected()
                } else if (qty.value < maxQty.value) {
                    qty.value = qty.value + 1
                } else {
                    onMaxQtyReached(maxQty.value)
                }
            }
            2 -> (target as ShopInfoHost).run{
                updateState(OrderState.Expand)
                val string = context.getString(StringResources.fa_retail_store_delivery_trades_order_click_to_expand)
                sendClickEvent(string)
            }
            else -> (target as OptionsCheckGroup).run{
                // The flag is flipped first, so refreshViews draws the new state.
                state.isChecked = !state.isChecked
                refreshViews()
            }
        }
    }
}
