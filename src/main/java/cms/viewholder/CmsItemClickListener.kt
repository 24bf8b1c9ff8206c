/*
 * A single click listener that dispatches on an integer type code. Type 0 forwards a staff-board
 * entry to its holder's listener. Type 1 shows a member card's url in a PromptDialog. Any other
 * code shows loyalty text through a checkbox footer's action listener. The holder and data passed
 * in must match the code, because the casts run only at click time and throw there.
 */
package cms.viewholder

import android.view.View

import androidx.fragment.app.FragmentActivity

import app.cms.CmsListenerHost

import app.brivanor.cardmanager.MemberCardHolder

import ui.dialog.PromptDialog

import app.config.AppConfig

import com.torlanix.brivanor.v3.cardmanager.CardManagerItem

import kg.CheckBoxFooterHolder

import jg.LoyaltyPointData

import staffboard.model.RelatedWork

class CmsItemClickListener(
    private val type: Int,
    private val viewHolder: Any,
    private val data: Any,
) : View.OnClickListener {

    override fun onClick(v: View) {
        when (type) {
            0 -> {
                val staffBoardViewHolder = viewHolder as StaffBoardViewHolder
                val staffBoardItemData = data as RelatedWork
                val clickListener =
                    staffBoardViewHolder.onCmsStaffBoardItemClickListener as CmsListenerHost.StaffBoardItemClickListener
                clickListener.onStaffBoardItemClick(staffBoardItemData)
            }
            1 -> {
                val memberCardHolder = viewHolder as MemberCardHolder
                val memberCardItem = data as CardManagerItem
                val urlLink = memberCardItem.url

                val context = memberCardHolder.context
                // When the context is not a FragmentActivity, the click does nothing.
                if (context is FragmentActivity) {
                    val promptDialog = PromptDialog()
                    promptDialog.isDialogVersion = false
                    promptDialog.content = urlLink
                    // The new dialog style requires both AppConfig flags; otherwise the legacy
                    // style is shown.
                    if (AppConfig.isNewDialogEnabled() &&
                        AppConfig.isNewDialogAvailable()
                    ) {
                        promptDialog.showNewStyle(context)
                    } else {
                        promptDialog.showLegacy(context)
                    }
                }
            }
            else -> {
                val footerViewHolder: CheckBoxFooterHolder = viewHolder as CheckBoxFooterHolder
                val loyaltyPointData = data as LoyaltyPointData
                // A non-empty title is put before the description with a blank line between:
                // "Points" and "Earn one per visit" become "Points\n\nEarn one per visit".
                footerViewHolder.actionListener.showContent(
                    if (loyaltyPointData.title.isNotEmpty()) {
                        "${loyaltyPointData.title}\n\n${loyaltyPointData.description}"
                    } else {
                        loyaltyPointData.description
                    }
                )
            }
        }
    }
}
