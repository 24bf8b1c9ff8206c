package com.torlanix.category.salepagelisthistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.torlanix.R
import com.torlanix.trace.TraceEmptyView
import androidx.fragment.app.Fragment

/**
 * The trace list's browsing-history tab. The sale-page list it stands on
 * (list mode "com.torlanix.extra.listMode" = HistoryList) exists nowhere, so it shows the empty text.
 */
class TelreMexHistoryFragment : Fragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        TraceEmptyView(inflater.context).apply { setText(R.string.history_empty) }
}
