package app.ui

/**
 * A panel whose action runs [callback] (named only by app.callbacks.ViewClickListener's
 * type 1; no screen in any file shows one).
 */
class ActionPanel {
    var callback: (() -> Unit)? = null
}
