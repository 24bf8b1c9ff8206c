package resources

/** Runs a PX page's pull action (the page to go to after a drag past the list's end); null does nothing. */
object DrawableResources {
    @JvmStatic
    fun handle(action: Runnable?) {
        action?.run()
    }
}
