package s3

/** Told when the user taps the action bar's reload item. */
interface MenuReloadListener {
    fun onReload()
}
