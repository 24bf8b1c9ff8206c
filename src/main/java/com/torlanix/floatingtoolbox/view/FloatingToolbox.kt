package com.torlanix.floatingtoolbox.view

import android.app.Dialog
import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.floatingtoolbox.FloatingToolboxPresenter
import app.floatingtoolbox.ToolboxEntry
import app.floatingtoolbox.ToolboxType
import app.listeners2.DialogCloseClickListener
import app.listeners2.MultiActionClickListener
import app.listeners2.ToolboxSubmitClickListener
import app.listeners2.ToolboxVisibilityDismissListener
import app.listeners2.VerifyActionClickListener
import com.torlanix.R

/**
 * The floating toolbox: only app/listeners2 names it (no screen shows it).
 * A plain host of the entries it is handed ([setEntries]): [firstButton] opens the primary entry,
 * [secondButton] lists all entries in [toolboxDialog] (each opens its link), [thirdButton] names
 * the toolbox. The buttons hide while the list shows and come back when it closes.
 */
class FloatingToolbox(context: Context) : ConstraintLayout(context) {
    val presenter = FloatingToolboxPresenter(this)
    val firstButton = TextView(context).apply { id = R.id.floating_toolbox_primary }
    val secondButton = TextView(context).apply { id = R.id.floating_toolbox_button; setText(R.string.floating_toolbox) }
    val thirdButton = TextView(context).apply { id = R.id.floating_toolbox_title; setText(R.string.floating_toolbox) }
    val toolboxDialog = Dialog(context)

    init {
        val column = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        column.addView(thirdButton)
        column.addView(firstButton)
        column.addView(secondButton)
        addView(column)
        firstButton.setOnClickListener(MultiActionClickListener(this, 0))
        secondButton.setOnClickListener(VerifyActionClickListener(this, 0))
    }

    fun setEntries(entries: List<ToolboxEntry>) {
        presenter.entries = entries
        val primary = presenter.getPrimaryEntry()
        firstButton.text = primary?.let { getDisplayName(it.type, it.label) }.orEmpty()
        firstButton.visibility = if (primary == null) View.GONE else View.VISIBLE
    }

    /** The entry's label; without one, its kind's own name. */
    fun getDisplayName(type: ToolboxType, label: String?): String =
        if (label.isNullOrEmpty()) type.value else label

    fun openLink(link: String) = sp.ActivityUtils.openUrl(context, link, true)

    /** Lists [entries] in [toolboxDialog]; the toolbox's buttons hide until it closes. */
    fun showEntries(entries: List<ToolboxEntry>) {
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        entries.forEachIndexed { position, entry ->
            val row = TextView(context).apply { text = getDisplayName(entry.type, entry.label) }
            row.setOnClickListener(ToolboxSubmitClickListener(this, entry, row, position))
            list.addView(row)
        }
        val close = ConstraintLayout(context).apply { id = R.id.floating_toolbox_close }
        close.addView(TextView(context).apply { text = "X" })
        close.setOnClickListener(DialogCloseClickListener(this, 0))
        list.addView(close)
        toolboxDialog.setContentView(list)
        toolboxDialog.setOnDismissListener(ToolboxVisibilityDismissListener(this,
            firstButton.visibility == View.VISIBLE, secondButton.visibility == View.VISIBLE, thirdButton.visibility == View.VISIBLE))
        firstButton.visibility = View.GONE
        secondButton.visibility = View.GONE
        thirdButton.visibility = View.GONE
        toolboxDialog.show()
    }
}
