package coupon.ui.compose

/**
 * Shared no-op click action used as the default of [ShouldLoginPage].
 */
class ShouldLoginDefaultAction : () -> Unit {
    override fun invoke() {}

    companion object {
        /**
         * One shared object, so the default action is the same instance on every call.
         */
        val instance = ShouldLoginDefaultAction()
    }
}
