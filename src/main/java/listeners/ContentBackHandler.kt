package listeners

import androidx.fragment.app.FragmentActivity
import backpress.BackPressedCallback

/**
 * Back on a content activity: pops the content's back stack first, then closes the activity.
 */
class ContentBackHandler(
    private val activity: FragmentActivity,
) : (BackPressedCallback) -> Unit {
    override fun invoke(callback: BackPressedCallback) {
        val fragmentManager = activity.supportFragmentManager
        if (fragmentManager.backStackEntryCount > 0) {
            fragmentManager.popBackStack()
        } else {
            callback.performDefaultBack()
        }
    }
}
