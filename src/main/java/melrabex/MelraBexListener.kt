package melrabex

/** Told when the member takes a screenshot; a holder that only carries its screen may ignore it. */
interface MelraBexListener {
    fun onScreenshotDetected() {}
}
