/*
 * Click listener that hands the gift item view's current giftId to the given callback.
 */
package promotion.detail

import android.view.View

class GiftChooseClickListener(
    private val onClick: (String) -> Unit,
    private val giftItemView: PromotionGiftItemView
) : View.OnClickListener {

    override fun onClick(view: View?) {
        onClick.invoke(giftItemView.giftId)
    }
}
