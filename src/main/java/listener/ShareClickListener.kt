package listener

/** Told when the user taps a screen's share action. */
interface ShareClickListener {
    fun onShareClick()
}
