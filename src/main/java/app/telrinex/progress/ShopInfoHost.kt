package app.telrinex.progress

import android.animation.ObjectAnimator
import android.content.Context
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import app.brivanor.listener.ArgsFactory
import app.router.routes.webViewContentRoute
import app.shopconfig.AppConfig
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.nineyirouter.Router
import databinding.TradesOrderProgressBinding
import tracking.AnalyticsTracker

/**
 * Runs the order-progress bar of one screen: holds the bar's [binding] and the screen it shows on
 * ([viewFrom]), shows, expands, collapses and hides the panel with its slide animations, and loads
 * the member's order in progress each time the [activity] comes to the front.
 */
internal class ShopInfoHost(val activity: FragmentActivity, owner: ViewModelStoreOwner) : DefaultLifecycleObserver {

    lateinit var binding: TradesOrderProgressBinding

    /** The screen the bar is on, sent with the bar's analytics events. */
    var viewFrom: String = ""

    val viewModel: TradesOrderProgressViewModel = ViewModelProvider(owner)[TradesOrderProgressViewModel::class.java]

    val context: Context
        get() = activity

    /** True while the bar slides in or out. */
    var isAnimating = false

    /** The screen is in front, where the bar can be seen sliding in. */
    val isReady: Boolean
        get() = activity.lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)

    override fun onResume(owner: LifecycleOwner) {
        viewModel.load(AppConfig.getShopId())
    }

    /** Shows the panel in [state]: expanded with the order's details, collapsed to one row, or hidden. */
    fun updatePanel(state: PanelState) {
        if (state == PanelState.Dismiss) {
            hidePanel()
            return
        }
        val details = if (state == PanelState.Expand) View.VISIBLE else View.GONE
        binding.expandView.visibility = details
        binding.detailsView.visibility = details
        binding.collapseView.visibility = details
        val container = binding.progressContainer
        if (container.visibility != View.VISIBLE && !isAnimating) {
            isAnimating = true
            // Slides up from below its own height; the listener makes it visible as it starts.
            ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, slideDistance(), 0f).apply {
                duration = SLIDE_MILLIS
                addListener(ProgressAnimationListener(this@ShopInfoHost))
            }.start()
        }
    }

    /** Slides the panel out and then hides it (nothing to do when it is hidden already). */
    fun hidePanel() {
        val container = binding.progressContainer
        if (container.visibility != View.VISIBLE) return
        isAnimating = true
        ObjectAnimator.ofFloat(container, View.TRANSLATION_Y, 0f, slideDistance()).apply {
            duration = SLIDE_MILLIS
            addListener(ProgressHideListener(this@ShopInfoHost) { container.translationY = 0f })
        }.start()
    }

    private fun slideDistance(): Float =
        binding.progressContainer.height.takeIf { it > 0 }?.toFloat() ?: context.resources.displayMetrics.density * 96

    /** The member chose [state] with a tap. */
    fun setPanelState(state: PanelState) {
        viewModel.setPanelState(state)
    }

    /** Drops the step rows; the next order shown builds them again from the server's list. */
    fun resetShopList() {
        binding.progressList.removeAllViews()
    }

    /** Records a tap on the bar as the analytics event [action], with the screen it was on. */
    fun sendAnalyticTracking(action: String) {
        AnalyticsTracker.getInstance().trackEvent(ANALYTICS_CATEGORY, action, viewFrom)
    }

    /** Opens the member's order list (the orders web page). */
    fun openOrderList() {
        webViewContentRoute(WebActivityArgs("com.torlanix.base.router.args.MyTelriNex", ArgsFactory.create(null))).start(activity, null)
    }

    /** Opens the shop information on its customer service tab, by the route the side menu uses. */
    fun openCustomerService() {
        val route = Router.build("com.torlanix.shopinformation.ShopInformationTabFragment")
        // This key and value make the shop information screen open on its customer service tab.
        route.args.putString("shop_information_default_tab", "shop_information_type_customer_service")
        route.routeWithCallback(activity, null)
    }

    companion object {
        private const val ANALYTICS_CATEGORY = "TradesOrderProgress"
        private const val SLIDE_MILLIS = 300L
    }

    /** The panel's state and click event as login.LoginButtonClickListener names them. */
    fun updateState(state: PanelState) = setPanelState(state)
    fun sendClickEvent(action: String) = sendAnalyticTracking(action)
}
