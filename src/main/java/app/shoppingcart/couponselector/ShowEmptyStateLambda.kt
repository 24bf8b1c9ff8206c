/*
 * Posts a new MemberCardPrivacyPolicyFragmentConfig to emptyStateEvent each time it is invoked.
 */
package app.shoppingcart.couponselector

class ShowEmptyStateLambda(
    private val viewModel: CouponSelectorViewModel
) : () -> Unit {

    override fun invoke() {
        viewModel.emptyStateEvent.postValue(MemberCardPrivacyPolicyFragmentConfig())
    }
}
