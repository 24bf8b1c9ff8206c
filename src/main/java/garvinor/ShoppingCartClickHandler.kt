/*
 * Logs an analytics click event, then handles the cart-check result. On success it finishes the
 * activity with the result's message; otherwise it starts a route with the login interceptor
 * attached.
 */
package garvinor

import analytics.AnalyticsTracker
import navigation.ActivityFinisher
import strings.StringResources

internal class ShoppingCartClickHandler(
    private val view: GarviNorView,
) : (CartCheckResult) -> Unit {
    override fun invoke(result: CartCheckResult) {
        val eventName = view.context.getString(StringResources.fa_sale_page_check_shopping_cart_type)
        AnalyticsTracker.getInstance().trackEvent(
            eventName,
            null,
            view.context.getString(StringResources.fa_shopping_price),
            view.viewFrom,
            null,
            null,
        )
        if (result.success) {
            ActivityFinisher(view.context).finishWith(result.message)
        } else {
            // Routes with a null target, and the login interceptor is registered on the meta
            // before routing.
            val meta = ActivityFinisher(view.context).routeTo(null)
            meta.withInfo(LoginInterceptorRegistration)
            meta.routeWithCallback(view.context, null)
        }
    }
}
