/*
 * Order progress panel built in code for an activity. It inflates its layout, hands the binding
 * and source tag to a ShopInfoHost, and connects that host's view model events to binder
 * observers. Clicks call back into the host to change the panel state, send tracking, open the
 * order list or confirm. Observers use the activity as lifecycle owner, so they last as long as
 * the activity rather than this view.
 */
package app.bottomnav

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import app.telrinex.progress.ButtonStateBinder
import app.telrinex.progress.LabelBinder
import app.telrinex.progress.LinkBinder
import app.telrinex.progress.OrderStateHandler
import app.telrinex.progress.PanelState
import app.telrinex.progress.ProgressListBinder
import app.telrinex.progress.RefreshObserver
import app.telrinex.progress.ShopInfoHost
import app.telrinex.progress.StatusBinder
import app.telrinex.progress.SubtitleBinder
import app.telrinex.progress.TitleBinder
import com.torlanix.MainActivityView
import databinding.TradesOrderProgressBinding
import res.R
import tracking.AnalyticsTracker

/**
 * The lint check is suppressed because the only constructor takes an activity and a source tag, so
 * this view cannot be inflated from XML.
 */
@SuppressLint("ViewConstructor")
class TelriNexReminderView(activity: FragmentActivity, viewFrom: String) :
    ConstraintLayout(activity, null, 0) {
    init {
        // Inflates the layout into this view; binding fails if a required child view is missing
        val binding =
            TradesOrderProgressBinding.inflate(LayoutInflater.from(context), this, true)
        // Both the expanded and the collapsed content start hidden.
        binding.expandView.visibility = View.GONE
        binding.collapseView.visibility = View.GONE
        val tracker = AnalyticsTracker.getInstance()
        tracker.attachExpandLink(binding.orderListBtn)
        tracker.attachConfirmButton(binding.confirmBtn)

        // The activity fills both ShopInfoHost constructor arguments. binding and viewFrom are set
        // before any observer below is attached.
        val manager: ShopInfoHost = ShopInfoHost(activity, activity)
        manager.apply {
            this.binding = binding
            this.viewFrom = viewFrom
        }
        // orderStateEvent, buttonStateEvent and linkEvent are read through value, so the observed
        // LiveData is whatever they hold now.
        manager.viewModel.orderStateEvent.value.observe(
            activity,
            Observer(OrderStateHandler(manager))
        )
        manager.viewModel.buttonStateEvent.value.observe(
            activity,
            Observer(ButtonStateBinder(manager))
        )
        manager.viewModel.titleEvent.observe(
            activity,
            Observer(TitleBinder(manager))
        )
        manager.viewModel.labelEvent.observe(
            activity,
            Observer(LabelBinder(manager))
        )
        manager.viewModel.subtitleEvent.observe(
            activity,
            Observer(SubtitleBinder(manager))
        )
        manager.viewModel.statusEvent.observe(
            activity,
            Observer(StatusBinder(manager))
        )
        manager.viewModel.progressListEvent.observe(
            activity,
            Observer(ProgressListBinder(manager))
        )
        manager.viewModel.linkEvent.value.observe(
            activity,
            Observer(LinkBinder(manager))
        )
        // A refresh observer is added only when the activity is a MainActivityView that returns a
        // callback.
        val refreshEvent = (activity as? MainActivityView)?.getMainCallback()
        refreshEvent?.observe(
            activity,
            Observer(RefreshObserver(manager))
        )
        // Adding the host as a lifecycle observer lets it receive the activity's lifecycle events.
        activity.lifecycle.addObserver(manager)
        // The expand and collapse taps each set the panel state and send a tracking event named by
        // the matching string resource.
        binding.expandClickRegion.setOnClickListener {
            manager.setPanelState(PanelState.Expand)
            manager.sendAnalyticTracking(context.getString(R.string.fa_retail_store_delivery_trades_order_click_to_expand))
        }
        binding.collapseView.setOnClickListener {
            manager.setPanelState(PanelState.Collapse)
            manager.sendAnalyticTracking(context.getString(R.string.fa_retail_store_delivery_trades_order_click_to_collapse))
        }
        binding.orderListBtn.setOnClickListener { manager.openOrderList() }
        binding.confirmBtn.setOnClickListener { manager.viewModel.confirm() }
    }
}
