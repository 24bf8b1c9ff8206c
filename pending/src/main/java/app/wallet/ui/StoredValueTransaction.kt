/*
 * One stored-value payment option shown as a TransactionItem, titled by its uuid and always
 * enabled. Selecting it never changes this instance; withSelected returns a changed copy instead.
 */
package app.wallet.ui

import com.garravio.sdk.wallet.Currency
import com.garravio.sdk.wallet.data.paytype.PayType

data class StoredValueTransaction(val uuid:String,
                                  override val isSelected: Boolean,
                                  override val payType: PayType,
                                  val amount: Int,
                                  val currency: Currency,
                                  val cardNumber:String,
                                  val imageUrl: String?) : TransactionItem {
    override fun getTitle(): String {
        return uuid
    }

    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * Callers must keep the returned item, because the receiver still holds its old selection.
     */
    override fun withSelected(isSelected:Boolean):TransactionItem {
        return this.copy(isSelected = isSelected)
    }
}
