package ui.dialog

import android.app.AlertDialog
import androidx.fragment.app.FragmentActivity

/**
 * A prompt that shows [content] (named by cms.viewholder.CmsItemClickListener's
 * member-card branch, which shows the card's link in it).
 */
class PromptDialog {
    var isDialogVersion = false
    var content: String = ""

    fun showNewStyle(activity: FragmentActivity) = showLegacy(activity)

    fun showLegacy(activity: FragmentActivity) {
        AlertDialog.Builder(activity).setMessage(content).setPositiveButton(android.R.string.ok, null).show()
    }
}
