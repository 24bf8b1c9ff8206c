package fragments

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Puts [fragment] into [containerId] of an activity: [commit] marks the transaction to be
 * committed, [attach] runs it on the activity's fragment manager.
 */
class FragmentTransactionHelper {
    var fragment: Fragment? = null
    var containerId: Int = 0
    private var commitRequested = false

    fun commit() {
        commitRequested = true
    }

    fun attach(activity: FragmentActivity) {
        val fragment = fragment ?: return
        if (!commitRequested) return
        activity.supportFragmentManager.beginTransaction()
            .replace(containerId, fragment)
            .commit()
    }
}
