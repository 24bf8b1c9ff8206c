package app.wallet.ui

/** A payment method's own data, by pay type (issue #18 gap). */
interface PayTypeData

/** No pay-type data (issue #18 gap). */
class NoPayTypeData private constructor() : PayTypeData {
    companion object {
        @JvmField
        val instance = NoPayTypeData()
    }
}

/** What a recommendation is for (issue #18 gap). */
enum class TransactionType { PayOffline, StoredValue, ConfirmToPay }
