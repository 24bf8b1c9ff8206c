/*
 * Compose helpers for the wallet screens: a clickable modifier built per composition, a painter
 * chosen by card brand, a blinking animation spec, and dp-to-sp text sizing that follows the
 * current screen density.
 */
package app.wallet.ui

import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.keyframes
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import com.garravio.sdk.wallet.CardBrand

object ComposeDimensionHelper {

    fun clickable(modifier: Modifier, onClick: () -> Unit, enabled: Boolean): Modifier {
        return modifier.composed { NoIndicationClickable(enabled, onClick)(this) }
    }

    @Composable
    fun creditCardPainter(cardBrand: CardBrand?): Painter {
        // Null and any brand not listed fall back to the generic card input icon.
        val drawableResId = when (cardBrand) {
            CardBrand.JCB -> DrawableIds.icon_jcb
            CardBrand.Visa -> DrawableIds.icon_visa
            CardBrand.MasterCard -> DrawableIds.icon_master
            CardBrand.UnionPay -> DrawableIds.icon_unionpay
            else -> DrawableIds.creditcard_input
        }

        return painterResource(drawableResId)
    }

    /**
     * Repeats a 1000 ms cycle in which the value holds 1 until 499 ms, drops to 0 within one
     * millisecond and holds 0 to the end. At 250 ms it is 1, and at 750 ms it is 0.
     */
    val pulseAnimationSpec = infiniteRepeatable(
        animation = keyframes {
            durationMillis = 1000
            1f at 0
            1f at 499
            0f at 500
            0f at 999
        }
    )

    @Composable
    fun dpToSp(dp: Dp): TextUnit {
        return with(LocalDensity.current) { dp.toSp() }
    }

    /** The text size the Compose screens ask for by its dp (callers name it textSize). */
    @Composable
    fun textSize(dp: Dp): TextUnit = dpToSp(dp)
}
