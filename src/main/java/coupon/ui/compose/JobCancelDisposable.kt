/*
 * When an effect is disposed, cancels the view state's job if it is still active and then clears
 * the reference.
 */
package coupon.ui.compose

import androidx.compose.runtime.DisposableEffectResult
import coupon.ticket.CouponViewState

class JobCancelDisposable(
    private val state: CouponViewState,
) : DisposableEffectResult {
    override fun dispose() {
        state.job?.takeIf {
            it.isActive
        }?.cancel()
        state.job = null
    }
}
