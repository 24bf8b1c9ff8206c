package app.sidebar

import app.navigation.layer.FirstLayer
import navitem.NavigationGridItem

/** What the multilayer side menu showed last, kept while the app runs so a reopened menu starts from it. */
object SidebarCache {
    var firstLayer: FirstLayer? = null

    /** Where the first layer was scrolled to. */
    var firstVisibleStatus: FirstVisibleSidebarStatus? = null

    /** Where the content layer was scrolled to. */
    var contentVisibleStatus: FirstVisibleSidebarStatus? = null

    /** The children of a group row, by group id. */
    val groupMap = mutableMapOf<String, List<NavigationGridItem>>()

    /** A section's entries, by section id, when known before the repository is asked. */
    val childrenCache = mutableMapOf<String, List<NavigationGridItem>>()
}
