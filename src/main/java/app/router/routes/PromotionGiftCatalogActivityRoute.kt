/*
 * When invoked, registers the fully qualified class name of PromotionGiftCatalogActivity,
 * referenced without an import, in the given NavRegistry, paired with
 * PromotionGiftCatalogActivityRoute2.
 */
package app.router.routes

import app.router.NavRegistry

class PromotionGiftCatalogActivityRoute : Function1<NavRegistry, Unit> {
    companion object {
        val instance = PromotionGiftCatalogActivityRoute()
    }

    override fun invoke(registry: NavRegistry) {
        registry.register(com.torlanix.module.shoppingcart.ui.checksalepage.giftselector.catalog.PromotionGiftCatalogActivity::class.java.name, PromotionGiftCatalogActivityRoute2)
    }
}
