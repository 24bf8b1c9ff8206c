package app.sidebar

import app.navigation.layer.FirstLayer

/** What the multilayer side menu showed last, kept while the app runs so a reopened menu starts from it. */
object SidebarCache {
    var firstLayer: FirstLayer? = null
}
