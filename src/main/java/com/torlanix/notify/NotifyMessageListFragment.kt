/*
 * Shows one notification tab's messages as a scrolling column of text rows built in code.
 * onCreateView creates the column, onViewCreated fills it through reload, and onDestroyView drops
 * the reference. reload fetches through NotifyTabFragment.messages using the tab's type argument.
 */
package com.torlanix.notify

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** One notification tab's messages, of the type in the argument "messageType". */
class NotifyMessageListFragment : Fragment() {
    /**
     * Set only while the view exists; reload checks it after the fetch, so rows are never added to
     * a column from a destroyed view.
     */
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val column = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        list = column
        return ScrollView(inflater.context).apply { addView(column) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        reload()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        list = null
    }

    /** Reads the messages again and shows them, unread ones in bold. */
    fun reload() {
        // With no arguments, or no key, the type is 0, because getInt also returns 0 for a missing
        // key.
        val type = arguments?.getInt(NotifyTabFragment.KEY_MESSAGE_TYPE) ?: 0
        // Must only be called while the view exists, since viewLifecycleOwner throws otherwise;
        // the load is cancelled with the view.
        viewLifecycleOwner.lifecycleScope.launch {
            // A failed fetch returns null, so the rows already shown stay as they are.
            val messages = NotifyTabFragment.messages(type) ?: return@launch
            val column = list ?: return@launch
            // Clearing first keeps repeated reloads from adding the same rows twice.
            column.removeAllViews()
            // 8dp converted to pixels: at a density of 2.0 this gives 16 px.
            val pad = (8 * resources.displayMetrics.density).toInt()
            for (message in messages) {
                column.addView(TextView(column.context).apply {
                    text = message.title.orEmpty()
                    setTypeface(null, if (message.isRead) Typeface.NORMAL else Typeface.BOLD)
                    // The title has no bottom padding and the content no top padding, so each pair
                    // reads as one item.
                    setPadding(pad, pad, pad, 0)
                })
                column.addView(TextView(column.context).apply {
                    text = message.content.orEmpty()
                    setPadding(pad, 0, pad, pad)
                })
            }
        }
    }
}
