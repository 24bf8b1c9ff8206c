/*
 * Dispatches clicks by whichAction, casting target with a plain cast to the type each branch
 * expects, so a mismatched target throws ClassCastException. Branches cover confirming or
 * dismissing popups, asking for login, toggling an expandable row, posting a session event and
 * going back. Every value from 6 up falls to the SwitchLangFragment branch.
 */
package app.clicklisteners

import android.transition.AutoTransition
import android.transition.TransitionManager
import android.view.View
import android.view.ViewGroup
import app.common.CouponLoginCallback
import app.coupon.Strings
import app.coupon.detail2.CouponDetailView
import app.dialog.showCouponLoginDialog
import app.expandable.ExpandAction
import app.expandable.ExpandTransitionListener
import app.expandable.ExpandableItemHolder
import app.session.ActionEvent
import app.session.MemberSessionProvider
import com.torlanix.brivanor.linebind.LineBindingEntryDialogFragment
import com.torlanix.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import com.torlanix.product.ProductPageActivity
import com.torlanix.switchlang.SwitchLangFragment

class ViewActionClickListener (private val target: Any, private val whichAction: Int):View.OnClickListener{
    override fun onClick(v: View?) {
        when(whichAction){
            0->{
                val instance = (target as LineBindingEntryDialogFragment)
                instance.onPositiveClick?.invoke()
            }
            1->{
                val instance = (target as UnbindAndTransferPointMemberCardPopup)
                instance.dismiss()
            }
            2->{
                val instance = (target as CouponDetailView)
                showCouponLoginDialog(instance.context, instance.context.getString(Strings.coupon_take_login_dialog_message),
                    CouponLoginCallback(instance, 1))
            }
            3->{
                val instance = (target as ExpandableItemHolder)
           instance.expandState.let {
            // A null expandState always takes the expand path. Because no expanded flag is stored
            // in that case, every later click expands again instead of collapsing.
            if (it != null && it.expanded) {
                instance.collapse()
            } else {
                it?.expanded = true
                // Rotates the arrow to 180 degrees over 250 ms, running alongside the 100 ms
                // layout transition.
                instance.arrow.value.animate()
                    .rotation(180f)
                    .setDuration(250)
                    .start()
                val doAction = ExpandAction(instance)

                val autoTransition = AutoTransition()
                autoTransition.addListener(ExpandTransitionListener(instance))
                autoTransition.duration = 100
                // The delayed transition is started before ExpandAction changes the layout, so the
                // change is animated from the current state.
                TransitionManager.beginDelayedTransition(instance.itemView as ViewGroup, autoTransition)

                doAction()
                // Right after the expand action runs, any transitions on transitionRoot are ended.
                TransitionManager.endTransitions(instance.transitionRoot)
            }
        }
            }
           4->{
                (target as ProductPageActivity).onBackPressed()
            }
            // postValue delivers the event on the main thread later, not during this click.
            5->{
                (target as MemberSessionProvider).actionEvent.postValue(ActionEvent(true))
            }
            else->{
                (target as SwitchLangFragment).activity?.onBackPressed()
            }


        }
    }
}
