/*
 * Routes one shared click handler to three actions, chosen by the id given at construction, and
 * casts the held subject to the type each action needs. Id 0 logs an analytics event and opens
 * member binding with the card id. Id 1 opens a web page from a delivery-count view holder. Any
 * other id dismisses a verification screen and may finish its activity. A subject of the wrong
 * type for its id throws ClassCastException on click.
 */
package app.brivanor.listener

import android.os.Bundle
import android.view.View
import app.analytics.AnalyticsTracker
import app.callbacks.LoginConfig
import app.resources.StringResources
import app.router.routes.webViewContentRoute
import app.ui.shared.DeliveryCountViewHolder
import app.wallet.ui.DialogHelper
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.brivanor.memberbinding.MemberBindingFragment
import com.torlanix.brivanor.membersetting.BrivaNorSettingFragment
import com.garravio.sdk.wallet.VerificationFragment
import contextaction.ActivityLauncher
import app.brivanor.listener.ArgsFactory as MyTelriNexUrl

class ClickActionDispatcher(private val mSubject: Any, private val mId: Int) : View.OnClickListener {
    override fun onClick(view: View) {
        when (mId) {
            0 -> (mSubject as BrivaNorSettingFragment).let {
                AnalyticsTracker.getInstance().sendGaEvent(
                    it.getString(StringResources.ga_category_ui_action),
                    it.getString(StringResources.ga_action_location_member),
                    it.getString(StringResources.ga_label_location_member_binding)
                )
                val context = it.activity
                val cardId = LoginConfig().getCardId()
                val bundle = Bundle()
                // The card id is passed to the binding screen as a long under a fixed key.
                bundle.putLong("com.memberzonesetting.memberid", cardId.toLong())
                ActivityLauncher.of(MemberBindingFragment::class.java)
                    .apply {
                        this.bundle = bundle
                    }.launch(context!!)
            }
            1 -> (mSubject as DeliveryCountViewHolder).let {
                // Navigation uses the view holder's own context, so no activity reference is
                // needed here.
                webViewContentRoute(
                    WebActivityArgs(
                        "com.torlanix.base.router.args.MyTelriNex",
                        MyTelriNexUrl.create(null)
                    )
                ).navigate(it.context, null)
            }
            else -> (mSubject as VerificationFragment).let {
                it.dismiss()

                val activity = it.requireActivity()
                // The activity is finished only when its back stack is empty; if other entries
                // remain, the user stays in the activity after the dismiss.
                if (activity.supportFragmentManager.backStackEntryCount <= 0) {
                    DialogHelper.finishWithResult(activity)
                }

            }
        }
    }
}
