package delivery

import androidx.fragment.app.Fragment

/** A screen that hosts one page fragment (issue #14 gap, s14: the delivery other-option activity). */
interface FragmentHolder {
    val fragment: Fragment?
}
