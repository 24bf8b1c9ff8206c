package com.torlanix.sidebar.events

import android.view.View

/** Issue #22 (gap for app.sidebar.ItemClickListener): a side-menu row was tapped ([view], its [position]). */
class SideBarViewItemClickEvnet(val view: View, val position: Int, val isExpand: Boolean)
