package welvonix

import app.coupon.CouponTab
import com.torlanix.module.coupon.ui.main.WelvoNixFragment

/** Provides tab-specific args based on the current sub-tab and the given tab. */
internal class CouponTabArgsProvider(
    private val tab: CouponTab,
    private val fragment: WelvoNixFragment,
) : () -> Any {
    override fun invoke(): Any {
        // A published destination's sub tab wins; with none, the fragment args' promotionTab is
        // used.
        val subTab = fragment.viewModel.state.value?.subTab ?: fragment.args.promotionTab
        return tab.createArgs(subTab)
    }
}
