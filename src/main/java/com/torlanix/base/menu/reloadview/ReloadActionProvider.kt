/*
 * Supplies the action bar's reload view: an ImageButton with the reload drawable and no
 * background, whose clicks go through onPerformDefaultAction to the listener set from outside.
 */
package com.torlanix.base.menu.reloadview

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.ImageButton
import androidx.core.view.ActionProvider
import com.torlanix.R
import s3.MenuReloadListener

/** The action bar's reload button: a tap goes to [listener]. */
class ReloadActionProvider(private val context: Context) : ActionProvider(context) {

    var listener: MenuReloadListener? = null

    override fun onCreateActionView(): View = ImageButton(context).apply {
        setImageResource(R.drawable.menu_reload_icon)
        setBackgroundColor(Color.TRANSPARENT)
        contentDescription = context.getString(R.string.menu_reload)
        setOnClickListener { onPerformDefaultAction() }
    }

    override fun onPerformDefaultAction(): Boolean {
        // With no listener set, the tap is still reported as handled and nothing reloads.
        listener?.onReload()
        return true
    }
}
