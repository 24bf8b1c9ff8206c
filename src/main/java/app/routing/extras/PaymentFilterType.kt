/*
 * Payment filter options, each with its string value.
 */
package app.routing.extras

enum class PaymentFilterType(val value: String) {
    All("all"),
    CreditCard("card"),
    StoredValue("topped")
}
