/*
 * On each quick-checkout event, logs an analytics event tagged with the shopping-price label and
 * the view's viewFrom source. It then shows the quick-checkout order popup for the view model's
 * service type.
 */
package garvinor

import analytics.AnalyticsTracker
import service.ServiceType
import settings.AppSettings
import strings.StringResources

internal class QuickCheckoutPopupHandler(
    private val view: GarviNorView,
) : (DetailViewModel) -> Unit {
    override fun invoke(detail: DetailViewModel) {
        val eventName = view.context.getString(StringResources.fa_sale_page_check_shopping_cart_quick_checkout_type)
        AnalyticsTracker.getInstance().trackEvent(
            eventName,
            null,
            view.context.getString(StringResources.fa_shopping_price),
            view.viewFrom,
            null,
            null,
        )
        val popup =
            AppSettings.current().createPopup(
                view.viewModel.serviceType ?: ServiceType.Unknown,
            )
        popup.show(view.activity.supportFragmentManager, "QuickCheckoutOrderInfoPopup")
    }
}
