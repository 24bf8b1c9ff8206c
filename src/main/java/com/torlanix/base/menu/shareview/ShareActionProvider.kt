/*
 * Supplies a share view like the product page's one, but its listener is named shareListener: a
 * transparent ImageButton whose clicks go through onPerformDefaultAction.
 */
package com.torlanix.base.menu.shareview

import android.content.Context
import androidx.core.view.ActionProvider
import android.view.View
import android.widget.ImageButton
import com.torlanix.R
import listener.ShareClickListener

/** The action bar's share button: a tap goes to [shareListener]. */
class ShareActionProvider(private val context: Context) : ActionProvider(context) {

    var shareListener: ShareClickListener? = null

    override fun onCreateActionView(): View = ImageButton(context).apply {
        setImageResource(R.drawable.menu_share_icon)
        setBackgroundColor(android.graphics.Color.TRANSPARENT)
        contentDescription = context.getString(R.string.menu_share)
        // Routing the click through onPerformDefaultAction keeps a tap and the menu's default
        // action on one path to shareListener.
        setOnClickListener { onPerformDefaultAction() }
    }

    override fun onPerformDefaultAction(): Boolean {
        shareListener?.onShareClick()
        return true
    }
}
