/*
 * Renders a member-card module's cards as Compose content in a lazily found ComposeView. This
 * happens only when ColumnPolicy.isEnabled(); otherwise bind leaves the view's existing content
 * untouched.
 */
package cms.viewholder

import android.view.View

import androidx.compose.ui.platform.ComposeView

import app.callbacks.IdRes2

import app.cms.module.MemberCardItem

import app.util.ViewFinder

import app.helper.ColumnPolicy

import ui.membercard.MemberCardContent

class MemberCardViewHolder(itemView: View) : CmsViewHolder(itemView) {

    private val composeView: Lazy<ComposeView> = ViewFinder(IdRes2.member_card_compose_view, itemView)

    override fun bind(item: Any?) {
        val moduleItem = item as MemberCardItem

        if (ColumnPolicy.isEnabled()) {
            // Jetpack compose
            composeView.value.setContent {
                MemberCardContent(moduleItem.cards)
            }
        }
    }
}
