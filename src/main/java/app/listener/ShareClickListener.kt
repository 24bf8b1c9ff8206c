package app.listener

/** Told when the user taps a screen's share button. */
interface ShareClickListener {
    fun onShare()
}
