/*
 * Prepends a fixed full-width separator character to the bank name.
 */
package app.wallet.ui

object BankPrefixFormatter : (String) -> String {
    override fun invoke(bank: String): String = "．" + bank
}
