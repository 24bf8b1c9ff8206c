/*
 * Builds one display line for a bank: a leading mark and the bank name, then a colon and each
 * instalment plan formatted and joined with " / ".
 */
package app.wallet.ui

import com.garravio.sdk.wallet.InstalmentSupportedBankWithPeriod
import com.garravio.sdk.wallet.ResourceContext

internal class BankLabelFormatter(private val labelResolver: ResourceContext) : (InstalmentSupportedBankWithPeriod) -> String {
    override fun invoke(bankWithPeriod: InstalmentSupportedBankWithPeriod): String {
        var result = "．" + bankWithPeriod.bankName
        // With no instalments the label stops at the bank name, with no trailing colon.
        if (bankWithPeriod.instalments.isNotEmpty()) {
            val formattedInstallments = bankWithPeriod.instalments.joinToString(
                separator = " / ",
                transform = InstalmentPlanFormatter(labelResolver)
            )
            result += "：" + formattedInstallments
        }
        return result
    }
}
