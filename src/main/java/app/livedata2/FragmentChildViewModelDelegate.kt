/*
 * Property delegate that, on each read, takes the first child fragment of the host that the filter
 * accepts and returns that child's ViewModel of the requested class, or null when no child
 * matches.
 */
package app.livedata2

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KClass
import kotlin.reflect.KProperty

/** Provides the [ViewModel] of the first child fragment that matches [childFragmentFilter]. */
class FragmentChildViewModelDelegate<T: ViewModel>(
        private val viewModelClass: KClass<T>,
        private val host: Fragment,
        private val childFragmentFilter: (Fragment) -> Boolean
) : ReadOnlyProperty<Any?, T?> {

    override fun getValue(thisRef: Any?, property: KProperty<*>): T? {
        val activity = host.childFragmentManager.fragments
        val childFragment = activity.firstOrNull(childFragmentFilter)
        return if (childFragment != null) {
            // Scoped to the child fragment's store, not the host's.
            ViewModelProvider(childFragment).get(viewModelClass.java)
        } else null
    }
}
