package app.helper

/** The way left after a permanent refusal: opens the app's system settings page to grant it there. */
fun interface RequestAgainInvokableB {
    fun invoke()
}
