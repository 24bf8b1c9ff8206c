package com.torlanix.sidebar.events

import android.view.View

/** A side-menu row ([view], its [position]) was tapped (for app.sidebar.ItemClickListener). */
class SideBarViewItemClickEvnet(val view: View, val position: Int, val isExpand: Boolean)
