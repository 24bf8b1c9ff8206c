package util

/** Called by the store tree after it finds the selected row; nothing to refresh in this build. */
object AppUtils {
    @JvmStatic
    fun update() {}
}
