/*
 * Handles a tap on one toolbox entry. It logs the tap, passes the entry's position to the
 * presenter and then closes the toolbox dialog.
 */
package app.listeners2

import android.view.View
import android.widget.TextView
import app.analytics.AnalyticsTracker
import app.floatingtoolbox.ToolboxEntry
import app.resources.StringResources
import com.torlanix.floatingtoolbox.view.FloatingToolbox

class ToolboxSubmitClickListener(
    val toolbox: FloatingToolbox,
    val entry: ToolboxEntry,
    val textView: TextView,
    val position: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        // The logged label is the text the TextView shows at click time, not a value stored on the
        // entry.
        AnalyticsTracker.getInstance().logClickEvent(
            toolbox.context.getString(StringResources.fa_floating_tool),
            entry.type.value,
            textView.text.toString(),
            null,
            null,
            entry.link
        )
        toolbox.presenter.onEntryClick(position)
        // The dialog is dismissed only after the presenter has received the click.
        toolbox.toolboxDialog.dismiss()
    }
}
