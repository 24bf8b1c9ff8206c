package app.wallet.ui

import com.garravio.sdk.wallet.ResourceContext

/**
 * Formats the credit card instalment [period] as a localized string.
 */
internal class InstalmentPlanFormatter(
    private val context: ResourceContext
) : (Int) -> String {
    /**
     * The period is passed as text, so 3 fills the placeholder with "3".
     */
    override fun invoke(period: Int): String =
        context.getString(
            StringIds.credit_card_period,
            period.toString(),
        )
}
