/*
 * Binds a product card view to a ProductCardViewModel from the owner's ViewModelStore, so cards
 * under one owner share a view model keyed by position. bind observes card data and add-to-cart
 * events for its position through ObserverRegistry, and wires the favourite, cart, item and group
 * clicks. unbind runs the registry's dispose actions. Clicks call emitCardPosition with one of the
 * callback classes, which then receive the card's ClickInfo.
 */
package product.ui

import android.content.Context
import android.view.View
import androidx.compose.runtime.internal.StabilityInferred
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import productcard.BindableView
import cardrepository.ProductCardRepository
import productcard.ProductCardViewModel
import productcard.ProductCardViewModelFactory
import app.cart.viewmodel.CartAnimationHelper
import app.shopconfig.AppConfig
import livedata.ObserverRegistry
import talmeria.TalmeRiaProvider
import app.util.ViewClicks

@StabilityInferred(parameters = 0)
class ProductCardBinder constructor(
    val context: Context,
    val view: View
) : BindableView {


    private val disposables = ObserverRegistry()
    /**
     * Read once when the binder is created, so later config changes do not affect this binder.
     */
    private val cartEnabled = AppConfig.isAddToCartAnimationEnabled()

    override fun unbind() {
        disposables.disposeActions.forEach {
            it.invoke()
        }
    }

    override fun bind(owner: ViewModelStoreOwner, lifecycleOwner: LifecycleOwner, position: Int) {
        val repository = ProductCardRepository()

        // ViewModelProvider returns the owner's existing view model when there is one. In that
        // case the new repository and factory go unused.
        val viewModel = ViewModelProvider(owner, ProductCardViewModelFactory(context, repository))[ProductCardViewModel::class.java]

        viewModel.updateFavoriteState(position)

        if (view is ProductCardView) {

            disposables.observe(viewModel.cards, lifecycleOwner, position, SetupObserver(this))

            val addToCartObserver = AddShoppingCartObserver(context)

            // 加入購物車成功時播放動畫
            if (cartEnabled) {
                val animationHelper = CartAnimationHelper(context, view.addShoppingCartButton)
                addToCartObserver.onAddSuccess = { animationHelper.playFlyAnimation() }
            }

            disposables.observe(viewModel.events, lifecycleOwner, position, addToCartObserver)
            // The request to the external favourite listener is made before the toggle. The
            // button's checked state is flipped locally and the view model is then updated to
            // match.
            ViewClicks.throttleClick(view.favoriteButton) {
                view.onFavoriteButtonClickListener?.let {
                    viewModel.emitCardPosition(position, InfoCallbackAdapter(it))
                }
                if (view.favoriteButton.isChecked) {
                    view.favoriteButton.setChecked(false)
                    viewModel.removeFavorite(position)
                } else {
                    view.favoriteButton.setChecked(true)
                    viewModel.addFavorite(position)
                }
            }
            ViewClicks.throttleClick(view.addShoppingCartButton) {
                viewModel.emitCardPosition(position, ShoppingCartClickHandler(this, viewModel, position))
            }
            val itemViewClickListener = view.itemViewClickListener
            if (itemViewClickListener != null) {
                view.setOnClickListener(
                    ItemClickListener(
                        viewModel,
                        position,
                        this,
                        itemViewClickListener)
                )
            }
        }
        // This check is independent of the one above, so a view can get both card wiring and
        // group-item clicks.
        if (view is TalmeRiaProvider) {

            view.getTalmeRiaView().setOnGroupItemClickListener { groupPosition ->
                viewModel.fetchGroupItems(position, groupPosition)
            }
        }
    }
}
