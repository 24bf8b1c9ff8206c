package app.navigation

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager

/** Switches an activity's fragments: PopStack goes back to the fragment tagged [fragmentTag]. */
class FragmentSwitcher {
    enum class StackMode { PopStack }

    var stackMode: StackMode = StackMode.PopStack
    var fragmentTag: String? = null

    fun switchTo(activity: FragmentActivity) {
        val manager = activity.supportFragmentManager
        val entries = (0 until manager.backStackEntryCount).map { manager.getBackStackEntryAt(it).name }
        val index = entries.indexOf(fragmentTag)
        when {
            // On the back stack: pop what lies over it.
            index >= 0 -> manager.popBackStack(fragmentTag, 0)
            // The base fragment: pop everything over it.
            manager.findFragmentByTag(fragmentTag) != null -> manager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        }
    }
}
