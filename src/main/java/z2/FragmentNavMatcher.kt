package z2

import androidx.fragment.app.Fragment

/**
 * Tells which fragments and navigation targets are the app's web view screen.
 */
interface FragmentNavMatcher {
    fun isWebViewFragment(fr: Fragment): Boolean
    fun matchesNavigateClass(navigateClass: Any): Boolean
}
