/*
 * Handles a LineBindingDialogEvent by building a suffix title that describes the line joining
 * reward coupon, then showing a LineBindingEntryDialogFragment with it. The reward info comes from
 * the view model's current brivaNorInfo value. The discount type picks how the suffix is
 * formatted, and the confirm and cancel handlers are attached before the dialog is shown.
 */
package app.brivanor

import android.os.Bundle
import app.callbacks.StringRes2
import app.clicklisteners.LineJoiningRewardHelper
import app.currency.CurrencyFormats
import app.events.LineBindingDialogEvent
import app.number.DecimalTextFormatter
import app.price.format.PriceFormatHelper
import com.torlanix.data.model.brivanor.LineDiscountTypeDef
import com.torlanix.brivanor.linebind.LineBindingEntryDialogFragment
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat

class ShowLineBindingDialogLambda(
    private val fragment: BrivaNorFragmentV3
) : (LineBindingDialogEvent) -> Unit {
    override fun invoke(it: LineBindingDialogEvent) {
        val context = fragment.requireContext()
        val lineJoiningRewardInfo = fragment.viewModel.brivaNorInfo.value?.lineJoiningRewardInfo
        // This is true only when the coupon list exists and has size 0. A null info, reward or
        // list makes it false, so hasExistCoupon becomes true and the suffix is still computed.
        val isCouponListEmpty =
            lineJoiningRewardInfo?.lineReward?.lineJoiningReward?.cyteRoList?.size == 0
        val hasExistCoupon = !isCouponListEmpty
        var suffixTitle = ""
        if (!isCouponListEmpty) {
            // Price and percent are both read up front, but ByPrice uses only the price and
            // ByPercent only the percent. Types that match no case leave the suffix empty.
            val discountType = LineJoiningRewardHelper.getDiscountTypeDef(lineJoiningRewardInfo)
            val discountPrice = LineJoiningRewardHelper.getDiscountPrice(lineJoiningRewardInfo)
            val discountPercent = LineJoiningRewardHelper.getDiscountPercent(lineJoiningRewardInfo)
            when (LineDiscountTypeDef.from(discountType)) {
                LineDiscountTypeDef.ByPrice -> {
                    // Formats the discount amount with the shop's currency settings
                    val priceFormatHelper = PriceFormatHelper.instance
                        ?: throw IllegalStateException("PriceFormatHelper is not init yet. Please invoke PriceFormatHelper.init()")
                    val currencyFormat = CurrencyFormats.findFormat(priceFormatHelper.currencyProvider.currentCurrency())
                    // The format starts from the default locale's currency format, so the pattern
                    // and the symbol's position follow that locale. The fraction digits, symbol
                    // and separators are then overridden from the shop's CurrencyFormats entry.
                    val currencyInstance = NumberFormat.getCurrencyInstance() as DecimalFormat
                    val fractionDigits = currencyFormat.fractionDigits
                    currencyInstance.minimumFractionDigits = fractionDigits
                    currencyInstance.maximumFractionDigits = fractionDigits
                    val symbols = DecimalFormatSymbols()
                    val currencySymbol = currencyFormat.currencySymbol
                    val decimalSeparator = currencyFormat.decimalSeparator
                    val groupingSeparator = currencyFormat.groupingSeparator
                    symbols.currencySymbol = currencySymbol
                    symbols.internationalCurrencySymbol = currencySymbol
                    // Only the first character of each configured separator is used, and a null
                    // separator falls back to '.' for decimals and ',' for grouping.
                    symbols.decimalSeparator = if (decimalSeparator == null) '.' else decimalSeparator[0]
                    symbols.groupingSeparator = if (groupingSeparator == null) ',' else groupingSeparator[0]
                    currencyInstance.decimalFormatSymbols = symbols
                    // Negative amounts print as a minus followed by the symbol, for example "-$",
                    // with no suffix, instead of the locale's own negative pattern.
                    currencyInstance.negativePrefix = String.format("%s%s", "-", currencySymbol)
                    currencyInstance.negativeSuffix = ""
                    // HALF_UP rounds ties away from zero, so with 0 fraction digits 12.5 formats
                    // as 13.
                    currencyInstance.roundingMode = RoundingMode.HALF_UP
                    currencyInstance.minimumFractionDigits
                    currencyInstance.decimalFormatSymbols.currencySymbol
                    // A missing discount price formats as zero instead of leaving the suffix
                    // empty.
                    val amount = discountPrice ?: BigDecimal.ZERO
                    suffixTitle = (currencyInstance.clone() as DecimalFormat).format(amount.multiply(BigDecimal.ONE))
                }
                LineDiscountTypeDef.ByPercent -> {
                    // The percent is formatted by DecimalTextFormatter and put into the number
                    // pattern resource. The percent-coupon label is then appended directly, with
                    // no separator.
                    val percentText = discountPercent?.let { percent -> DecimalTextFormatter.format(percent.toDouble()) }
                    val numberPattern = context.getString(StringRes2.brivanor_line_binding_percent_coupon_number)
                    val numberText = String.format(numberPattern, percentText)
                    val percentCoupon = context.getString(StringRes2.brivanor_line_binding_percent_coupon)
                    suffixTitle = numberText + percentCoupon
                }
                LineDiscountTypeDef.Gift -> {
                    suffixTitle = context.getString(StringRes2.brivanor_line_binding_gift_coupon)
                }
                LineDiscountTypeDef.FreeShippingByPrice,
                LineDiscountTypeDef.FreeShippingByPercent,
                LineDiscountTypeDef.FreeShipping -> {
                    suffixTitle = context.getString(StringRes2.brivanor_line_binding_shipping_coupon)
                }
                else -> Unit
            }
        }
        val dialog = LineBindingEntryDialogFragment()
        // The coupon flag and the suffix reach the dialog as fragment arguments under these string
        // keys.
        dialog.arguments = Bundle().apply {
            putBoolean("com.torlanix.extra.exist.coupon", hasExistCoupon)
            putString("com.torlanix.title.suffix.text", suffixTitle)
        }
        // The confirm handler receives both the fragment and the dialog, while the cancel handler
        // receives only the dialog.
        val onConfirmBtnClick = RefreshAndDismissLambda(fragment, dialog)
        val onCancelBtnClick = DismissDialogLambda(dialog)
        dialog.onPositiveClick = onConfirmBtnClick
        dialog.onNegativeClick = onCancelBtnClick
        dialog.show(fragment.requireActivity().supportFragmentManager, "lineBindingEntryDialog")
    }
}
