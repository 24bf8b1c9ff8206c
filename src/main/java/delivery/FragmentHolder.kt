package delivery

import androidx.fragment.app.Fragment

/** A screen that hosts one page fragment (the delivery other-option activity). */
interface FragmentHolder {
    val fragment: Fragment?
}
