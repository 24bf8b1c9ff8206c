package app.cms

import androidx.lifecycle.Lifecycle
import app.cms.module.CmsModuleItem

/**
 * A CMS page that tells its observers when modules are loaded and when its lifecycle moves.
 */
interface PageStateObservable {
    val observers: List<StateObserver>

    fun addObserver(observer: StateObserver)

    fun deleteObserver(observer: StateObserver)

    /** Hears a page's state changes. */
    interface StateObserver {
        fun onModulesLoaded(items: List<CmsModuleItem>)

        fun onLifecycleEvent(event: Lifecycle.Event)
    }
}
