/*
 * Builds a floating shopping-price hint bar that starts hidden and is driven by its view model's
 * event streams. The constructor inflates the layout, then subscribes one handler per stream, each
 * holding this view, with the activity as lifecycle owner. Callers set the service type through
 * setServiceType, which stores it on the view model and may trigger a fetch whose results come
 * back through those streams.
 */
package garvinor

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import databinding.ShoppingPriceHintLayoutBinding
import dimension.dpToPx
import app.callbacks.DrawableRes2
import app.callbacks.LayoutRes
import service.ServiceType
import app.util.ViewClicks

@SuppressLint("ViewConstructor")
class GarviNorView(
    val activity: FragmentActivity,
) : ConstraintLayout(activity, null, 0) {
    internal val binding: ShoppingPriceHintLayoutBinding
    /**
     * Created lazily on first access, which happens inside init when the observers are registered.
     */
    internal val viewModel: GarviNorViewModel by lazy { CheckRadioListener(this).invoke() }
    var onShownCallback: (() -> Unit)? = null
    var viewFrom: String = ""

    init {
        val root = LayoutInflater.from(context).inflate(LayoutRes.shopping_price_hint_layout, this, false)
        addView(root)
        binding = ShoppingPriceHintLayoutBinding.bind(root)
        // Stays GONE until a visibility event of true finishes its fade.
        visibility = View.GONE
        background = AppCompatResources.getDrawable(context, DrawableRes2.bg_shopping_price_hint)
        elevation = 5f.dpToPx(resources.displayMetrics)
        id = generateViewId()
        ViewClicks.setClickListener(binding.root, ShoppingPriceClickListener(this))

        viewModel.visibilityEvents.value.observe(activity, Observer(FadeVisibilityHandler(this)))
        viewModel.priceEvents.value.observe(activity, Observer(PriceTextBinder(this)))
        viewModel.actionEvents.value.observe(activity, Observer(ActionVisibilityHandler(this)))
        viewModel.cartClickEvents.value.observe(activity, Observer(ShoppingCartClickHandler(this)))
        viewModel.quickCheckoutEvents.value.observe(activity, Observer(QuickCheckoutPopupHandler(this)))
    }

    companion object {
        @JvmStatic
        fun setServiceType(view: GarviNorView, serviceType: ServiceType) {
            val viewModel = view.viewModel
            viewModel.serviceType = serviceType
            // Clears any callback from an earlier setup so the new service type does not fire a
            // stale one.
            view.onShownCallback = null
            if (viewModel.shouldFetch) {
                viewModel.fetchData(serviceType)
            }
        }
    }
}
