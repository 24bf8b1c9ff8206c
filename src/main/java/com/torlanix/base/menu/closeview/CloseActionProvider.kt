/*
 * Supplies the action bar's close view: onCreateActionView builds a centered, transparent text
 * view from string resources, and its clicks go through onPerformDefaultAction to the listener set
 * from outside.
 */
package com.torlanix.base.menu.closeview

import android.content.Context
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.widget.TextView
import androidx.core.view.ActionProvider
import com.torlanix.R
import q3.MenuCloseListener

/** The action bar's close button (an icon text, id `action_view_close_icon`): a tap goes to [listener]. */
class CloseActionProvider(private val context: Context) : ActionProvider(context) {

    var listener: MenuCloseListener? = null

    override fun onCreateActionView(): View = TextView(context).apply {
        id = R.id.action_view_close_icon
        text = context.getString(R.string.icon_common_close)
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 20f)
        gravity = Gravity.CENTER
        setBackgroundColor(Color.TRANSPARENT)
        contentDescription = context.getString(R.string.menu_close)
        // Clicks reuse onPerformDefaultAction so the view and the menu's default action reach the
        // listener the same way.
        setOnClickListener { onPerformDefaultAction() }
    }

    override fun onPerformDefaultAction(): Boolean {
        listener?.onClose()
        return true
    }
}
