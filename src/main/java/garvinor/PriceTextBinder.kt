/*
 * Writes each price event into the price text view, formatted for display with the currency symbol
 * turned on.
 */
package garvinor

import app.price.format.PriceFormatHelper
import java.math.BigDecimal

internal class PriceTextBinder(
    private val view: GarviNorView,
) : (BigDecimal) -> Unit {
    override fun invoke(priceInCent: BigDecimal) {
        view.binding.serviceShoppingPrice.text =
            PriceFormatHelper.toDisplay(priceInCent).also { it.showSymbol = true }.toString()
    }
}
