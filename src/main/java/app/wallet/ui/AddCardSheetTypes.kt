package app.wallet.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The add-card sheet's pieces (from AddCreditCardBottomSheetScreen).

/** A kind of card one can add: its label and the pay type it asks the server for. */
data class AddCardEntry(val label: String, val value: String)

/** The theme's second colour, the text on a filled row. */
val WalletThemeColors.minor: Int get() = secondary

/** The sheet's colours. */
object CategoryTreeScreenKt {
    val black_100: Int get() = com.torlanix.R.color.black_100
    val black_600: Int get() = com.torlanix.R.color.black_600
}

/** The sheet's strings. */
object BrandTelreMexActivityConfig {
    val cancel: Int get() = com.torlanix.R.string.cancel
}

/** A background of [color] with corners of [radius] dp. */
fun Modifier.roundedBackground(radius: Int, color: Color): Modifier = background(color, RoundedCornerShape(radius.dp))
