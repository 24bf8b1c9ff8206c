/*
 * A string consumer that discards every message it receives.
 */
package app.wallet.ui

object CardBrand : (String) -> Unit {
    override fun invoke(msg: String) {
        //do nothing
    }
}
