package app.cms.repo

import app.cms.PageStateObservable

/**
 * What a module data updater hears from its page besides the page state: which rows are on screen.
 */
object ModuleEvents {
    interface Listener : PageStateObservable.StateObserver {
        /** The rows from [firstVisible] to [lastVisible] (adapter positions) are on screen. */
        fun onVisibleRangeChanged(firstVisible: Int, lastVisible: Int)
    }
}
