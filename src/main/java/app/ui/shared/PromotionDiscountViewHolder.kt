/*
 * Binds a promotion discount item. It shows the title and an optional subtitle, then keeps only
 * the promotions that are active right now. The first active promotion's name is shown, and
 * tapping the whole item passes that promotion to PromotionItemClickListener type 0. With two or
 * more active promotions, the "more" group also appears and opens the promotion list through
 * PromotionBackInStockClickListener type 0. That listener reads manager before it loads the saved
 * tier data.
 */
package app.ui.shared

import android.view.View
import app.databinding.PromotionDiscountBinding
import app.brivanor.BrivaNorDataSaver
import app.brivanor.BaseViewHolder
import items.MemberZoneDataItem as BrivaNorDataItem
import itemdata.PromotionDiscountData as PromotionDiscountDataItem
import app.util.setClickListener

class PromotionDiscountViewHolder(itemView: View) : BaseViewHolder(itemView) {

    /**
     * The data saver is created on first access, which happens in
     * PromotionBackInStockClickListener, not in bind.
     */
    val manager by lazy { BrivaNorDataSaver() }
    val binding = PromotionDiscountBinding.bind(itemView)

    override fun bindData(data: BrivaNorDataItem) {
        // Other item subtypes leave the views as they were.
        if (data !is PromotionDiscountDataItem) return

        val title = data.title
        val subTitle = data.subtitle
        val discountData = data.discountData
        val discountList = discountData.data.promotionList

        binding.run binding@{
            titleText.text = title

            // An empty subtitle hides the arrow text instead of showing a blank label.
            if (subTitle.isNotEmpty()) {
                arrowText.text = subTitle
                arrowText.visibility = View.VISIBLE
            } else {
                arrowText.visibility = View.GONE
            }

            discountGroup.visibility = View.VISIBLE

            // Both bounds are strict, so a promotion that starts or ends at exactly the current
            // millisecond is left out. For example, a start of 1000, an end of 5000 and a current
            // time of 3000 make it active. Each comparison reads the clock separately.
            val activeList = discountList.filter {
                it.endDateTime.timeLong > System.currentTimeMillis() &&
                    it.startDateTime.timeLong < System.currentTimeMillis()
            }

            // An empty active list shows no promotion and leaves the item without a click action.
            when (activeList.size) {
                0 -> {
                    promotionName.visibility = View.GONE
                    itemView.setOnClickListener(null)
                    promotionMoreGroup.visibility = View.GONE
                }
                // With exactly one active promotion the "more" group is hidden, so only the item
                // click is available.
                1 -> {
                    val first = activeList.first()
                    promotionName.apply {
                        visibility = View.VISIBLE
                        text = first.name
                    }

                    itemView.setOnClickListener(
                        PromotionItemClickListener(0, this@PromotionDiscountViewHolder, first),
                    )

                    promotionMoreGroup.visibility = View.GONE
                }
                else -> {
                    val first = activeList.first()
                    promotionName.apply {
                        visibility = View.VISIBLE
                        text = first.name
                    }

                    itemView.setOnClickListener(
                        PromotionItemClickListener(0, this@PromotionDiscountViewHolder, first),
                    )

                    promotionMoreGroup.visibility = View.VISIBLE
                    // The "more" tap opens the full promotion list instead of a single promotion.
                    promotionMoreGroup.setClickListener(PromotionBackInStockClickListener(this@PromotionDiscountViewHolder, 0))
                }
            }
        }
    }
}
