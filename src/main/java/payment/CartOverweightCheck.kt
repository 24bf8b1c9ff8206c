/*
 * Maps one payment action to a stream for flatMap: Resume becomes a Flowable fed by a
 * CartViewModel built from the cart's overweight flag, the selected delivery type's weight limit
 * and the free gift titles, and other actions pass through unchanged.
 */
package payment

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import java.math.BigDecimal

class CartOverweightCheck(private val presenter: PaymentPresenter) : (PaymentPresenter.PaymentAction) -> Flowable<PaymentPresenter.PaymentAction> {

    override fun invoke(next: PaymentPresenter.PaymentAction): Flowable<PaymentPresenter.PaymentAction> {
        return when (next) {
            PaymentPresenter.PaymentAction.Resume -> {
                val overweight = presenter.getShoppingCart().shoppingCartData?.overweight
                val giftTitle = presenter.getShoppingCart().shoppingCartData?.freeGiftPromotionList?.flatMap { it.freeGiftList }?.map { it.title } ?: emptyList()
                // A weight limit of 2500 becomes "2.5". Missing cart data, no selected delivery
                // type or a null limit gives an empty string.
                val deliveryType = presenter.getShoppingCart().shoppingCartData?.selectedCheckoutShippingTypeGroup?.deliveryTypeList?.find { it.isSelected }?.weightLimit?.divide(BigDecimal(1000))?.toString() ?: ""

                Flowable.create(
                    CartViewModel(overweight, presenter, deliveryType, giftTitle),
                    BackpressureStrategy.BUFFER
                )
            }
            else -> Flowable.just(next)
        }
    }
}
