package app.wallet.ui

/** The resend countdown's text (from SetDurationLambda): the whole seconds left. */
object NoReceiveSmsViewModel {
    fun remainingTime(millis: Long): String = (millis / 1000).toString()
}
