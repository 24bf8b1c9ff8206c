/*
 * Tests a cart item by sale page id through the stored matcher.
 */
package app.productcard

import product.ShoppingCartProductQty
import java.util.function.Predicate

/** Exposes an [ItemIdMatcher] as a [java.util.function.Predicate]. */
class FunctionPredicate(matcher: ItemIdMatcher): Predicate<Any?> {
    val predicate: (ShoppingCartProductQty) -> Boolean = matcher

    override fun test(t: Any?): Boolean {
        // Only cart items may be passed; other values fail the cast.
        return predicate(t as ShoppingCartProductQty)
    }
}
