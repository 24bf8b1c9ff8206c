package app.helper

/** Asks the system again for the permissions it was just refused (while it still shows the request). */
fun interface RequestAgainInvokable {
    fun invoke()
}
