/*
 * Fills a RouteTableBuilder in a fixed order when invoked. It adds two route instances directly
 * and then passes registration steps on to the builder.
 */
package app.router.routes

import app.router.RouteTableBuilder

internal object RouteTableInitializer2 : (RouteTableBuilder) -> Unit {
    override fun invoke(routeBuilder: RouteTableBuilder) {
        routeBuilder.add(ShoppingCartActivityRoute.instance)
        routeBuilder.add(PromotionGiftCatalogActivityRoute.instance)
        // These registration objects are passed as functions, not invoked here, so their binding
        // runs whenever the builder calls them.
        routeBuilder.addRegistration(RegisterPayLaterDeclarationFragment)
        routeBuilder.addRegistration(RegisterQuickCheckoutWebFragment)
        routeBuilder.add(RegisterShoppingCartV2Activity)
    }

}
