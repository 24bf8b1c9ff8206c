/*
 * Handles clicks for several dialogs, where whichAction chooses both the cast for target and the
 * action taken. Each branch casts target with a plain cast, so a mismatched target throws
 * ClassCastException. Any value that is not 0, 1 or 2 falls to the
 * RetailStoreAddressSelectFragment branch.
 */
package app.clicklisteners

import android.view.View
import app.coupon.detail2.MutuallyExclusiveCallback
import app.navigation.StaticPageNavigator
import app.promotion.holder.MutuallyExclusiveHolder
import app.promotion.res.PromotionStrings
import com.torlanix.brivanor.linebind.LineBindingPrivacyDialog
import com.torlanix.brivanor.v3.dialog.UnbindAndTransferPointMemberCardPopup
import com.torlanix.px.selectstore.delivery.RetailStoreAddressSelectFragment

class DialogClickListener(private val target:Any,private val whichAction:Int):View.OnClickListener {
    override fun onClick(v: View?){
        when(whichAction){

         0->{
             val instance = (target as LineBindingPrivacyDialog)
             instance.onAgreeClick?.invoke() }

         1->{
                val instance = (target as UnbindAndTransferPointMemberCardPopup)
                instance.onSecondaryClick?.invoke() }

         2->{
             val instance=(target as MutuallyExclusiveHolder)
             // Titles and messages are resolved from the holder's context before the dialog is
             // built. MutuallyExclusiveCallback is created with 1 to handle the dialog's result.
             app.dialog.showCustomLayoutDialog(
                 instance.context,
                 instance.context.getString(PromotionStrings.promotion_mutually_exclusive_dialog_title),
                 instance.context.getString(PromotionStrings.promotion_mutually_exclusive_dialog_message),
                 MutuallyExclusiveCallback(1)
             ) }

            else->{
              val instance = (target as RetailStoreAddressSelectFragment)
                // Opens static page 1002 using the fragment's current activity.
                StaticPageNavigator.open(1002, instance.activity)
            }
        }



    }
}
