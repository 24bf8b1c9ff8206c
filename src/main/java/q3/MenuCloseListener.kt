package q3

/** Told when the user taps the action bar's close item. */
interface MenuCloseListener {
    fun onClose()
}
