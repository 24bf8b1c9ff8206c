/*
 * Custom ConstraintLayout for one gift row. It inflates its layout into itself and binds the child
 * views by id. setData maps a PromotionDetailGiftItem onto those children: the flags toggle
 * VISIBLE/GONE, the texts are set, the image is loaded and giftId is stored. setOnClickChoose
 * wires the choose button to a GiftChooseClickListener that reads giftId only at click time. So
 * the callback gets whatever data was set last, in whichever order the two methods are called.
 */
package promotion.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import promotion.R
import app.util.ImageLoader
import app.util.ViewFinder

class PromotionGiftItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {

    private val circle: View by ViewFinder.bindView(R.id.gift_promotion_step_point, this)
    private val upLine: View by ViewFinder.bindView(R.id.gift_promotion_step_up_line, this)
    private val downLine: View by ViewFinder.bindView(R.id.gift_promotion_step_down_line, this)
    private val title: TextView by ViewFinder.bindView(R.id.gift_promotion_title, this)
    private val rule: TextView by ViewFinder.bindView(R.id.gift_promotion_rule, this)
    private val image: ImageView by ViewFinder.bindView(R.id.gift_promotion_image, this)
    private val imageShadow: View by ViewFinder.bindView(R.id.gift_promotion_image_shadow, this)
    private val chooseButton: TextView by ViewFinder.bindView(R.id.gift_promotion_gift_choose_button, this)

    /**
     * This stays empty until setData runs, so a click before that passes "".
     */
    var giftId = ""
        private set

    init {
        // The layout is inflated with this view as its parent, so the bound ids resolve among its
        // own children.
        inflate(context, R.layout.promotion_engine_detail_gift_item, this)
    }

    fun setData(data: PromotionDetailGiftItem) {
        // Each flag maps to GONE rather than INVISIBLE, so hidden parts take no layout space.
        circle.visibility = if (data.showStepCircle) {
            View.VISIBLE
        } else {
            View.GONE
        }
        upLine.visibility = if (data.showUpStepLine) {
            View.VISIBLE
        } else {
            View.GONE
        }
        downLine.visibility = if (data.showDownStepLine) {
            View.VISIBLE
        } else {
            View.GONE
        }
        imageShadow.visibility = if (data.showMultipleImageShadow) {
            View.VISIBLE
        } else {
            View.GONE
        }

        title.text = data.title
        rule.text = data.rule

        val imageUrl = data.imageUrl
        // An empty URL shows the local gift icon and skips the image loader. The same icon is the
        // placeholder for remote loads.
        if (imageUrl.isEmpty()) {
            image.setImageDrawable(ContextCompat.getDrawable(context, com.torlanix.product.R.drawable.icon_gift))
        } else {
            // URLs without the https: scheme get it prepended
            ImageLoader.getInstance(context)
                .loadImageWithPlaceholder(
                    if (imageUrl.startsWith("https:")) {
                        imageUrl
                    } else "https:$imageUrl",
                    image,
                    com.torlanix.product.R.drawable.icon_gift, null
                )
        }

        // giftId is stored last; the choose listener reads it when clicked.
        giftId = data.giftId
    }

    fun setOnClickChoose(onClick: (String) -> Unit) {
        // The listener keeps a reference to this view rather than a copy of giftId, so a later
        // setData changes what gets passed.
        chooseButton.setOnClickListener(GiftChooseClickListener(onClick, this))
    }
}
