/*
 * Binds one member card row of a list: bind copies a CardManagerItem into the views of the
 * generated binding and decides which sections are shown and clickable. Because a holder is reused
 * for different items, most branches set both visibility and click listener, clearing listeners
 * they do not want, so a previous item's handlers do not linger. Taps go either to shared click
 * handlers that receive this holder and the item, or to the nullable callback fields set by the
 * holder's owner.
 */
package app.brivanor.cardmanager

import android.content.Context
import android.graphics.Color
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem
import theme.AnalyticsTracker
import app.callbacks.DrawableRes2
import app.callbacks.StringRes2
import app.databinding.MemberCardItemBinding
import app.price.format.PriceFormatHelper
import res.ColorRes
import app.util.ImageLoader
import app.util.formatDecimal
import cms.viewholder.ViewClickHandler
import java.math.BigDecimal

@StabilityInferred(parameters = 0)
class MemberCardHolder(itemView: View) : MemberCardViewHolder(itemView) {

    /**
     * Callbacks assigned by the holder's owner; bind reaches onTransferClick through a safe call,
     * so leaving it null makes a point-transfer tap do nothing.
     */
    var onUnbindClick: ((CardManagerItem)->Unit)? = null
    var onTransferClick: ((CardManagerItem)->Unit)? = null
    var onCardClick:((CardManagerItem)->Unit)? = null
    var onCardCodeClick: ((String)->Unit)? = null
    var onItemClick: ((CardManagerItem)->Unit)? = null

    val binding: MemberCardItemBinding
    val context: Context

    /**
     * Binding and context are resolved once per holder rather than on every bind, since the item
     * view stays the same.
     */
    init {
        binding = MemberCardItemBinding.bind(itemView)
        context = itemView.context
    }

    override fun bind(data: CardManagerItem) {

        binding.cardTitle.text = data.cardName
        binding.cardCode.text = data.cardCode

        // Default-card markers are reset to hidden on each bind so a reused row starts without
        // them; the image load callback is handed this holder.
        binding.defaultCardIcon.visibility = View.GONE
        binding.defaultCardText.visibility = View.GONE

        ImageLoader.getInstance(context).loadImageWithPlaceholder(
            data.imageUrl,
            binding.memberSmallCard,
            DrawableRes2.default_member_card,
            DefaultCardImageCallback(this)
        )

        val showBarcode = data.showBarcode
        // With a barcode, the whole card layout becomes clickable through ViewClickHandler;
        // without one, the listener is removed.
        if (showBarcode) {
            binding.barcodeGroup.visibility = View.VISIBLE
            binding.memberCardLayout.setOnClickListener(ViewClickHandler(this, data, 1))
        } else {
            binding.barcodeGroup.visibility = View.GONE
            binding.memberCardLayout.setOnClickListener(null)
        }

        val hideDeleteBtn = data.isDeleteHidden
        if (hideDeleteBtn) {
            binding.delete.visibility = View.GONE
            binding.delete.setOnClickListener(null)
        } else {
            binding.delete.visibility = View.VISIBLE
            binding.delete.setOnClickListener(cms.viewholder.CmsActionClickListener(this, data, 1))
        }

        // The info area never keeps a listener from an earlier bind.
        binding.cardInfoArea.setOnClickListener(null)

        // 點數
        val pointable = data.showPoint
        if (pointable) {
            binding.pointTransferLayout.visibility = View.VISIBLE
            val editable = data.isPointTransferable
            // The transfer layout stays visible either way; a card that cannot transfer only gets
            // the fixed parsed colour and loses its click listener.
            if (editable) {
                binding.pointTransferBtn.setTextColor(context.getColor(ColorRes.cms_color_black_20))
                binding.pointTransferArrow.setTextColor(context.getColor(ColorRes.cms_color_black_20))
                binding.pointTransferLayout.setOnClickListener { onTransferClick?.invoke(data) }
            } else {
                binding.pointTransferBtn.setTextColor(Color.parseColor("#D8D8D8"))
                binding.pointTransferArrow.setTextColor(Color.parseColor("#D8D8D8"))
                binding.pointTransferLayout.setOnClickListener(null)
            }


            val pointValue = data.point
            // A null point count still fills the same format string, with "-" in place of the
            // number.
            pointValue?.let {
                binding.point.text = context.getString(StringRes2.member_card_point_value, formatDecimal(pointValue))
            } ?: run {
                binding.point.text = context.getString(StringRes2.member_card_point_value, "-")
            }

            binding.point.setTextColor(
                AnalyticsTracker.getInstance().resolveColor(binding.point.context.getColor(ColorRes.cms_color_regularRed))
            )

            // Starts empty on every bind so a reused row drops an old value; a pointCurrencyValue
            // of zero passes the >= 0 check and is formatted, while null or -1 gives "/" plus the
            // currency symbol and "-".
            var transformValue = ""
            if (data.showPointCurrencyValue) {
                val pointSlice = data.pointCurrencyValue
                transformValue = if (pointSlice != null && pointSlice >= BigDecimal.ZERO) {
                    val formattedPrice = PriceFormatHelper.PriceFormatHelperUtil.toDisplay(pointSlice)
                    formattedPrice.stripTrailingZeros = true
                    "/${formattedPrice.toString()}"
                } else {
                    "/${PriceFormatHelper.PriceFormatHelperUtil.getCurrencySymbol()}-"
                }
            }
            binding.pointTransformValue.text = transformValue

        } else {
            binding.pointTransferLayout.visibility = View.GONE
        }

        // 儲值金
        val storedTransferable = data.showStoredValue
        // Same pattern as points: a null stored value becomes the currency symbol followed by "-",
        // and the fallback lambda is invoked at once so the elvis expression yields a String.
        if (storedTransferable) {
            binding.storedValueLayout.visibility = View.VISIBLE
            binding.storedValue.text = data.storedValue?.let {
                val formattedPrice = PriceFormatHelper.PriceFormatHelperUtil.toDisplay(it)
                formattedPrice.stripTrailingZeros = true
                formattedPrice.toString()
            } ?: {
                "${PriceFormatHelper.PriceFormatHelperUtil.getCurrencySymbol()}-"
            }()

            binding.storedValue.setTextColor(
                AnalyticsTracker.getInstance().resolveColor(binding.storedValue.context.getColor(ColorRes.cms_color_regularRed))
            )

            // Taps on the stored-value section go to ClickDispatcher with this holder and the
            // item.
            binding.storedValueLayout.setOnClickListener(cms.views.ClickDispatcher(1, this, data))

        } else {
            binding.storedValueLayout.visibility = View.GONE
        }
    }

}
