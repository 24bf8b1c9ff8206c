/*
 * Keeps one wallet transaction query and, when invoked, passes its fields unchanged to the gateway
 * client's getTransaction, returning the result untyped.
 */
package app.wallet.ui

class GetTransactionCoroutine(
    private val repo: WalletServiceGateway,
    private val walletId: String,
    private val transactionType: String,
    private val startDate: String,
    private val endDate: String
) {
    suspend operator fun invoke(): Any {
        return repo.client.api().getTransaction(walletId, transactionType, startDate, endDate)
    }
}
