package app.ui

/**
 * A panel whose action runs [callback] (issue #20 gap, named only by app.callbacks.ViewClickListener's
 * type 1; no screen in any file shows one).
 */
class ActionPanel {
    var callback: (() -> Unit)? = null
}
