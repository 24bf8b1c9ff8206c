package app.wallet.ui

/** A payment method's own data, by pay type. */
interface PayTypeData

/** No pay-type data. */
class NoPayTypeData private constructor() : PayTypeData {
    companion object {
        @JvmField
        val instance = NoPayTypeData()
    }
}

/** What a recommendation is for. */
enum class TransactionType { PayOffline, StoredValue, ConfirmToPay }
