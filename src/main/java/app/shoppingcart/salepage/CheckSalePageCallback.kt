/*
 * A two-choice callback for a sale page check, reporting confirm or cancel.
 */
package app.shoppingcart.salepage

interface CheckSalePageCallback {
    fun onConfirm()

    fun onCancel()
}
