/*
 * Supplies a fixed count of 10 for any type argument.
 */
package app.cart.limit

class DefaultCountProvider : CountProvider<Any> {
    override val count: Int = 10
}
