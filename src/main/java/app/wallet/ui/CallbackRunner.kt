package app.wallet.ui

/**
 * Function wrapper that runs [action] when invoked.
 *
 * @property action Callback to run.
 */
class CallbackRunner(private val action: () -> Unit) : () -> Unit {
    override fun invoke() {
        // Each invocation runs the action again; nothing guards repeat calls.
        action()
    }
}
