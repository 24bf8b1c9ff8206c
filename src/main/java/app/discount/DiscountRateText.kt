package app.discount

import android.content.Context
import com.torlanix.R
import java.math.BigDecimal

/** For app.router.PromotionDescriptionFormatter: a rate of the price (0.85) as its saving ("15% off"). */
fun BigDecimal.toDiscountRateText(context: Context): String =
    context.getString(R.string.promote_discount_rate_off, BigDecimal.ONE.subtract(this).movePointRight(2).stripTrailingZeros().toPlainString())
