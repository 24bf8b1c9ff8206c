package com.torlanix.trace.backinstock

import androidx.fragment.app.Fragment

/** The trace list's back-in-stock tab (its list is another area's). */
open class BackInStockFragment : Fragment()
