package common

/**
 * A content fragment that cleans up when its host activity closes.
 */
interface ClosableFragment {
    fun onClose()
}
