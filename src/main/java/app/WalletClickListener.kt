package app

/**
 * The bottom navigation's wallet-page tap: runs the host's wallet callback.
 */
class WalletClickListener(
    private val callback: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        callback()
    }
}
