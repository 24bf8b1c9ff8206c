/*
 * Supplies the product page's share view: a transparent ImageButton with the share drawable, whose
 * clicks go through onPerformDefaultAction to the listener, which stays null until a caller sets
 * it.
 */
package com.torlanix.base.menu.shareview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import androidx.core.view.ActionProvider
import com.torlanix.R
import listener.ShareClickListener

/** The product page's share button in the action bar: a tap goes to [listener]. */
class ProductPageShareActionProvider(private val context: Context) : ActionProvider(context) {

    var listener: ShareClickListener? = null

    override fun onCreateActionView(): View = ImageButton(context).apply {
        setImageResource(R.drawable.menu_share_icon)
        setBackgroundColor(Color.TRANSPARENT)
        contentDescription = context.getString(R.string.menu_share)
        setOnClickListener { onPerformDefaultAction() }
    }

    /**
     * Returns true even with no listener, so the action counts as handled.
     */
    override fun onPerformDefaultAction(): Boolean {
        listener?.onShareClick()
        return true
    }
}
