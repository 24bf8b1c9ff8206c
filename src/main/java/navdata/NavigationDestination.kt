package navdata

import android.os.Bundle

/**
 * What a side-menu entry opens: a route key or screen class name, or an http(s) link, with the
 * entry's arguments.
 */
data class NavigationDestination(
    val navigateName: String?,
    val bundle: Bundle?,
)
