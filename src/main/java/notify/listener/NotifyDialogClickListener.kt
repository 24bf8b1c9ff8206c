/*
 * Reacts to a dialog click in one of two ways picked by clickType. A value of 0 treats the
 * fragment as a NotifyTabFragment, clears the dot on each tab, marks everything read and shows a
 * confirmation toast. Any other value treats the fragment as a
 * WebViewWithGetContactsJSInterfaceFragment and hands the picked contact to its callback.
 */
package notify.listener

import android.content.DialogInterface
import android.view.View
import app.callbacks.StringRes2
import app.widget.ToastUtils
import com.torlanix.badge.DotTextView
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.notify.NotifyTabFragment
import com.torlanix.web.WebViewWithGetContactsJSInterfaceFragment

/**
 * Dialog click listener shared by the notify tab fragment and the contacts web view fragment.
 */
class NotifyDialogClickListener(
    private val fragment: RetrofitActionBarFragment,
    private val clickType: Int
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        when (clickType) {
            0 -> {
                val notifyTarget = fragment as NotifyTabFragment
                // 把所有 tab 的 dot 隱藏
                for (i in 0 until notifyTarget.tabLayout.tabCount) {
                    val tvTab = notifyTarget.tabLayout.tabStrip.getChildAt(i) as DotTextView
                    tvTab.dot.visibility = View.GONE
                }
                notifyTarget.markAllRead()
                ToastUtils.show(
                    notifyTarget.requireContext(),
                    notifyTarget.getString(StringRes2.notify_mark_all_read_done)
                )
            }

            else -> {
                val notify = fragment as WebViewWithGetContactsJSInterfaceFragment
                // The value of which is used as an index into contactChoices, so it must be a list
                // item position; a negative button constant would throw.
                notify.onContactChosen(notify.contactCallback, notify.contactChoices[which])
            }
        }
    }
}
