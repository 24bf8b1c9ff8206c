package com.torlanix.settings.referee

import androidx.fragment.app.Fragment

/** The location referee list (issue #16 gap); [RefereeListener] is told of the chosen referee. */
class LocationRefereeListFragment : Fragment() {
    interface RefereeListener
}
