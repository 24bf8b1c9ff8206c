package viewstate

import app.cms.PageStateObservable

/**
 * Tracks the state of a page view through the events its source raises.
 */
object ViewStateTracker {
    /** A view whose page-state events can be observed. */
    interface Source {
        val viewStateObservable: PageStateObservable
    }
}
