package com.torlanix.trace.pager

import androidx.fragment.app.Fragment

/**
 * The favourites/history tabs page, one of the main screen's root pages. The first commit's page
 * (pending/, same path) needs its tab fragments, which are not in the build yet; until then this
 * empty page stands in for it and must be replaced when that file comes in.
 */
class TraceListTabFragment : Fragment()
