/*
 * An abstract Android product card binds one ProductViewModel to the views that subclasses supply,
 * such as title, prices, image, favorite button and cart button. setup pushes a ProductItem into
 * the view model and wires the click handlers. The observers registered in onCreate then map the
 * view model's product LiveData into text, visibility, colors and the cart-count badge. View-model
 * event streams turn add-to-cart outcomes into messages, dialogs, the SKU picker and analytics
 * calls. onStop tears down the quantity control and its debounce job.
 */
package app.cart.viewmodel

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.camera.camera2.internal.TrackingCurrency
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import app.analytics.AnalyticsTracker
import app.base.BaseProductCardView
import app.callbacks.IdRes2
import app.callbacks.StringRes2
import productcard.repo.PriceDisplayConfig
import app.helper.PriceLabelBinder
import app.productcard.CartInfo
import addtocart.salepage.AddToCartPromotionDialogs
import app.res.ColorRes
import app.routing.extras.productPageRouteById
import launcher.IntentLauncher
import app.res.StringResources
import service.ServiceType
import app.shopconfig.AppConfig
import app.shopconfig.StockStatus
import app.shoppingcart.ShoppingCartMode
import px.ui.RetailStoreTypeHolder
import app.typeface.IconTypefaces
import app.ui.dialog2.MessageUtils
import app.uikit.ColorKeys
import app.uikit.ColorThemeHelper
import util.DimensionUtils
import app.uikit.IconDrawableFactory
import app.util.clicksOnceDebounce
import com.torlanix.base.views.custom.FavoriteButton
import com.torlanix.category.ui.ProductCartQtyControlView
import com.torlanix.data.model.cms.model.data.CmsProductCardEdge
import com.torlanix.product.RestrictedProductDialog
import com.torlanix.product.sku.ProductSKUDialogFragment
import java.math.BigDecimal
import kotlinx.coroutines.launch

/**
 * Subclasses supply the concrete views and the quantity-control and sold-out visuals. This class
 * only decides when each piece is shown and what it displays.
 */
abstract class ProductCardView(
    context: Context,
    attrs: AttributeSet?,
    private var addToShoppingCardMode: ShoppingCartMode
) : BaseProductCardView(context, attrs) {

    /**
     * Created lazily on first access, so the view model exists before onCreate, setup or
     * handleAddToCart touches it. Each card owns its own instance.
     */
    val vm: ProductViewModel by lazy {
        ProductViewModel(0)
    }

    /**
     * Starts at RecyclerView.NO_POSITION, the RecyclerView constant meaning no adapter position is
     * recorded.
     */
    var qtyControlViewRecyclerViewPosition: Int = RecyclerView.NO_POSITION
    /**
     * Assigned once in init and reused for every Loading and Loaded transition reported by
     * vm.productStatus.
     */
    private val progressDialog: Dialog
    /**
     * Stays null unless a subclass or caller assigns it. Whether it is null decides which path
     * handleAddToCart takes, and whether setupProductCartQtyView and onStop do anything.
     */
    var productCartQtyControlView: ProductCartQtyControlView? = null

    /**
     * Computed once during construction from the constructor's mode. Later calls to
     * setAddShoppingCartMode change addToShoppingCardMode but leave this value as it was.
     */
    private val addToCartType: String =
        addToShoppingCardMode.toTrackingType().getAddToCartTypeForFA(context)

    init {
        // progress dialog shown without a background overlay
        progressDialog = Dialog(context).apply {
            // The outer this is qualified because inside Dialog.apply a bare context would refer
            // to the dialog's own context.
            val progressBar = ProgressBar(this@ProductCardView.context).apply {
                id = IdRes2.product_progress_bar
            }
            // The -2 values are ViewGroup.LayoutParams.WRAP_CONTENT, so the spinner keeps its
            // natural size.
            addContentView(progressBar, LinearLayout.LayoutParams(-2, -2))

            // hide the background for progress bar
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Together with the transparent window drawable above, only the spinner is visible and
            // no dialog frame is drawn.
            window?.decorView?.setBackgroundResource(ColorRes.transparent)

            // don't dim background windows
            window?.setDimAmount(0f)
        }
    }

    /**
     * Open so subclasses can hide extra decoration along with the button. The FavButtonSetting
     * observer calls this when a product's salePageId is -1.
     */
    open fun hideFavButton() {
        addToFavButton.visibility = GONE
    }

    /**
     * Acts only when the store type is RetailStore and does nothing otherwise. It hides the given
     * label and rebinds prices from the view model's current product, which reverses the sold-out
     * branch of updateSoldOutState.
     */
    fun updateRetailPrice(textView: TextView) {
        if (RetailStoreTypeHolder.getRetailStoreType() == ServiceType.RetailStore) {
            textView.visibility = GONE
            setPrices(vm.getCurrentProduct()?.price, vm.getCurrentProduct()?.suggestPrice)
            addToShoppingCartButton.visibility = View.VISIBLE
        }
    }

    /**
     * Both price views are made visible first, undoing the INVISIBLE state set by
     * updateSoldOutState. If either price is null, both are bound as zero. For example, 120 with a
     * null original price displays 0 and 0.
     */
    open fun setPrices(currentPrice: BigDecimal?, origPrice: BigDecimal?) {
        priceView.visibility = View.VISIBLE
        suggestPriceView.visibility = View.VISIBLE
        PriceLabelBinder(priceView, suggestPriceView).let { binder ->
            if (currentPrice != null && origPrice != null) {
                PriceLabelBinder.bindPrices(binder, price = currentPrice, suggestPrice = origPrice)
            } else {
                PriceLabelBinder.bindPrices(binder, price = BigDecimal.ZERO, suggestPrice = BigDecimal.ZERO)
            }
        }
    }

    /**
     * Null by default, so the sku-info observer's safe call skips it unless a subclass overrides
     * this property with a view.
     */
    open val skuInfo: TextView?
        get() = null

    /**
     * Null by default, so the brand observer writes nothing unless a subclass provides a view.
     */
    open val brandName: TextView?
        get() = null

    /**
     * Shows the favorite button and converts the BigDecimal price to Double for
     * FavoriteButton.setProductInfo, which may lose precision beyond double range.
     */
    open fun setFavButtonData(
        title: String,
        price: BigDecimal,
        categoryName: String?,
        imageUrl: String?
    ) {
        addToFavButton.visibility = VISIBLE
        addToFavButton.setProductInfo(
            title,
            price.toDouble(),
            categoryName,
            imageUrl
        )
    }

    abstract val priceView: TextView
    abstract val suggestPriceView: TextView
    abstract val titleView: TextView
    abstract val imageView: View
    abstract val addToFavButton: FavoriteButton
    abstract val addToShoppingCartButton: View

    /**
     * Only has an effect for RetailStore. RESTOCK, OUT_OF_STOCK and NO_RESTOCK show the label and
     * hide the cart button. Prices become INVISIBLE rather than GONE, so the card layout keeps
     * their space. Every other status restores prices and the button.
     */
    fun updateSoldOutState(textView: TextView, soldOutActionType: StockStatus) {
        if (RetailStoreTypeHolder.getRetailStoreType() == ServiceType.RetailStore) {
            when (soldOutActionType) {
                StockStatus.RESTOCK,
                StockStatus.OUT_OF_STOCK,
                StockStatus.NO_RESTOCK -> {
                    textView.visibility = VISIBLE
                    priceView.visibility = INVISIBLE
                    suggestPriceView.visibility = INVISIBLE
                    addToShoppingCartButton.visibility = GONE
                }
                else -> {
                    textView.visibility = GONE
                    setPrices(vm.getCurrentProduct()?.price, vm.getCurrentProduct()?.suggestPrice)
                    addToShoppingCartButton.visibility = VISIBLE
                }
            }
        }
    }

    abstract fun showQtyControl()
    abstract fun hideQtyControl()
    abstract fun setSoldOutType(type: StockStatus)
    abstract fun showRegularPrice()
    abstract fun bindProductCards(productCardGql: CmsProductCardEdge, globalProductIds: List<String>)

    /**
     * Every observer is tied to owner, so callbacks arrive only while that lifecycle is active.
     * LiveData also replays the latest value at registration, so a product set earlier through
     * setup is still bound here.
     */
    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
        // onAddToCartAction is reported for every action, including warnings and failures, before
        // the action is dispatched.
        vm.events.observe(owner, Observer { action: ProductAction ->
            AnalyticsTracker.getInstance().onAddToCartAction()
            when (action) {
                ProductAction.WarnProductNotStart -> {
                    IconDrawableFactory.showMessage(StringRes2.salepage_not_start, context)
                }
                ProductAction.WarnProductSoldOut -> {
                    IconDrawableFactory.showMessage(StringRes2.btn_label_soldout, context)
                }
                ProductAction.WarnProductUnavailable -> {
                    IconDrawableFactory.showMessage(StringRes2.salepage_not_available, context)
                }
                ProductAction.WarnProductIsShareToBuy -> {
                    IconDrawableFactory.showMessage(StringRes2.share_to_buy_dialog_title, context)
                }
                ProductAction.Success -> {
                    IconDrawableFactory.showMessage(StringRes2.add_cart_success, context)
                    CartAnimationHelper(context, addToShoppingCartButton).playFlyAnimation()
                }
                ProductAction.ShowRestrictedDialog -> {
                    // Confirming the restricted-product dialog finishes the hosting activity when
                    // the context is an Activity. Otherwise the callback does nothing.
                    RestrictedProductDialog.showRestrictedProductDialog(context, { _, _ ->
                        (context as? Activity)?.finish()
                    })
                }
                is ProductAction.Failed -> {
                    MessageUtils.showOkDialog(context, action.message, null)
                }
                is ProductAction.ShowMemberNotQualifiedDialog -> {
                    AddToCartPromotionDialogs.showRestrictedPromotionDialog(
                        context,
                        action.promotionList
                    )
                }
                is ProductAction.RequestLoginToGoProductPage -> {
                    AddToCartPromotionDialogs.showLoginDialog(
                        context = context,
                        shopId = action.salePageId,
                        salePageId = action.salePageCode,
                        salePageKindDef = action.salePageKindDef.name
                    )
                }
            }
        })

        // Each event builds a new SKU dialog for the event's sale page using the card's current
        // shopping-cart mode.
        vm.showSkuEvent.observe(owner, Observer { event: ShowSkuEvent ->
            val fragment = ProductSKUDialogFragment.newInstance(
                event.salePage,
                event.regularOrderInfo,
                addToShoppingCardMode,
                emptyList()
            )

            // When the context is not an AppCompatActivity the cast throws ClassCastException,
            // which is caught, so no SKU dialog is shown and the listener set just before is never
            // used.
            try {
                if (AppConfig.isAddToCartAnalysisEnabled()) {
                    // The analysis listener is attached only while add-to-cart analysis is
                    // enabled. If enqueuing a status fails, the view model's modifying cart item
                    // is reset.
                    fragment.setListener { status: AnalysisEventStatus ->
                        AddToCartAnalysisWrapper.tryToEnqueueAddToCardEvent(
                            status = status,
                            onEnqueueFail = { vm.resetModifyingCartItem() },
                            scope = vm.viewModelScope
                        )
                    }
                }
                val f = (context as AppCompatActivity).supportFragmentManager
                fragment.show(f, "TagSKU")
            } catch (_: ClassCastException) {
            }
        })
        // Every tracker call here reports a quantity of 1 and uses the same currency code read
        // once per event.
        vm.sendEcommerceEvent.observe(owner, Observer { event: SendEcommerceEvent ->
            event.data.run {
                AnalyticsTracker.getInstance().sendAddToCartEvent(
                    salePageId,
                    title
                )
                // Only the first SKU is read, and its id goes into the ecommerce event.
                val sku = skuPropertySetList[0]
                val currency = TrackingCurrency.code()
                AnalyticsTracker.getInstance().sendAddToCartValueEvent(
                    context,
                    price.toDouble(),
                    salePageId,
                    title,
                    1,
                    currency
                )
                // The image URL is the first main image's PicUrl, or an empty string when there
                // are no images.
                AnalyticsTracker.getInstance().sendEcommerceAddToCartEvent(
                    1L,
                    salePageId.toString(),
                    title,
                    price.toDouble(),
                    sku.saleProductSkuId.toString(),
                    "",
                    addToCartType,
                    this.shopCategoryText,
                    if (mainImageList.isNotEmpty()) mainImageList[0].PicUrl else "",
                    shopCategoryId.toString(),
                    currency
                )
                AnalyticsTracker.getInstance().sendGaEvent(
                    context.getString(StringResources.ga_category_shoppingcart),
                    context.getString(StringResources.ga_addshoppingcart_nosku_action),
                    context.getString(StringResources.ga_addshoppingcart_label)
                )
            }
        })
        // The isShowing checks make repeated Loading or Loaded values harmless, with no second
        // show and no dismiss of an already hidden dialog.
        vm.productStatus.observe(owner, Observer { status: ProductStatus ->
            when (status) {
                ProductStatus.Loading -> {
                    if (!progressDialog.isShowing) {
                        progressDialog.show()
                    }
                }
                ProductStatus.Loaded -> {
                    if (progressDialog.isShowing) {
                        progressDialog.dismiss()
                    }
                }
            }
        })
        // A null product maps to Int.MIN_VALUE, so the favorite button still receives an id. The
        // second argument is always false here.
        vm.product
            .map { it?.salePageId ?: Int.MIN_VALUE }
            .observe(owner, Observer {
                addToFavButton.setWishList(it, false)
            })
        // Blank brand names leave the view's existing text unchanged instead of clearing it.
        vm.product
            .map { it?.brandName ?: "" }
            .observe(owner, Observer { brandName ->
                if (!brandName.isBlank() && brandName.isNotEmpty()) {
                    this.brandName?.text = brandName
                }
            })
        // Blank SKU info likewise leaves the previous text in place.
        vm.product
            .map { it?.itemDisplaySkuInfo ?: "" }
            .observe(owner, Observer { skuInfo ->
                if (!skuInfo.isBlank() && skuInfo.isNotEmpty()) {
                    this.skuInfo?.text = skuInfo
                }
            })
        // Unlike brand and SKU info, a null product clears the title to an empty string.
        vm.product
            .map {
                it?.title ?: ""
            }
            .apply {
                observe(owner, Observer {
                    titleView.text = it
                })
            }
        // getProductCardData returns a pair whose first and second values are passed straight to
        // the subclass's bindProductCards.
        vm.product
            .map { getProductCardData(product = it) }
            .observe(owner, Observer {
                bindProductCards(it.first, it.second)
            })
        // A salePageId of -1 disables the favorite button and the card calls hideFavButton. Any
        // other id fills the button from the product's title, price, category and first image, or
        // null when there are no images.
        vm.product
            .map { product ->
                ProductViewModel.FavButtonSetting(
                    isEnable = product.salePageId != -1,
                    itemTitle = product.title,
                    itemPrice = product.price,
                    categoryName = product.categoryName,
                    imageUrl = product.imageList.getOrNull(0)
                )
            }
            .observe(owner, Observer {
                if (it.isEnable) {
                    setFavButtonData(
                        title = it.itemTitle,
                        price = it.itemPrice,
                        categoryName = it.categoryName,
                        imageUrl = it.imageUrl
                    )
                } else {
                    hideFavButton()
                }
            })
        // A null product hides the add-to-cart button, the same result as
        // shouldShowAddToCartButton returning false.
        vm.product
            .map { it?.shouldShowAddToCartButton() ?: false }
            .observe(owner, Observer {
                if (it) {
                    addToShoppingCartButton.visibility = View.VISIBLE
                } else {
                    addToShoppingCartButton.visibility = GONE
                }
            })

        // The selling state is destructured into quantity-limit, sold-out and stock-status
        // components. Exactly one of three layouts is applied: quantity control, sold out, or
        // regular.
        vm.product
            .map { vm.getSellingState(it) }
            .observe(owner, Observer { (shouldShowLimitUserQtyControlView, shouldShowSoldOutFlag, soldOutActionType) ->
                if (shouldShowLimitUserQtyControlView && PriceDisplayConfig(context).isQtyControlEnabled) {
                    showQtyControl()
                    showRegularPrice()
                    priceView.setTextColor(
                        ColorThemeHelper.getInstance()
                            .getPriceColor(resources.getColor(ColorRes.cms_color_regularRed))
                    )
                    return@Observer
                }
                // Reached whenever the quantity-control branch did not apply, so a recycled card
                // never keeps a stale control.
                hideQtyControl()
                if (shouldShowSoldOutFlag) {
                    setSoldOutType(soldOutActionType)
                    // Sold-out prices take the theme's regular color, with cms_color_black_40 as
                    // the base, instead of the red price color.
                    val newColor = ColorThemeHelper.getInstance().getThemeColor(
                        resources.getColor(ColorRes.cms_color_black_40),
                        ColorRes.cms_color_black_40,
                        ColorKeys.regularColor.name
                    )
                    priceView.setTextColor(newColor)
                } else {
                    showRegularPrice()
                    priceView.setTextColor(
                        ColorThemeHelper.getInstance()
                            .getPriceColor(resources.getColor(ColorRes.cms_color_regularRed))
                    )
                }
            })
        // A null product or cart wrapper counts as 0 items, which shows the cart icon.
        vm.product
            .map {
                it?.productCartQtyWrapper?.productCartQty ?: 0
            }
            .observe(owner, Observer {
                // The badge is only drawn when the subclass's button is a TextView. Other button
                // types are left untouched.
                val addToShoppingCartButton = this.addToShoppingCartButton
                if (addToShoppingCartButton is TextView) {
                    val numberOfCart = it
                    // Counts above 99 are capped in the text. For example, 150 shows "99+" with
                    // wrap-content width and 6dp horizontal padding so the three characters fit.
                    if (numberOfCart > 99) {
                        addToShoppingCartButton.typeface = Typeface.DEFAULT_BOLD
                        addToShoppingCartButton.text = "99+"
                        addToShoppingCartButton.layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT
                        addToShoppingCartButton.setPadding(
                            DimensionUtils.dpToPx(
                                6f,
                                resources.displayMetrics
                            ), 0, DimensionUtils.dpToPx(
                                6f,
                                resources.displayMetrics
                            ), 0
                        )
                    } else if (numberOfCart > 0) {
                        // A count from 1 to 99 shows the number in bold in a fixed 32dp-wide
                        // button. For example, 5 shows "5".
                        addToShoppingCartButton.typeface = Typeface.DEFAULT_BOLD
                        addToShoppingCartButton.text = numberOfCart.toString()
                        addToShoppingCartButton.layoutParams.width = DimensionUtils.dpToPx(
                            32f,
                            resources.displayMetrics
                        )
                    } else {
                        // Zero switches back to the icon typeface so the cart string renders as a
                        // glyph.
                        addToShoppingCartButton.typeface =
                            IconTypefaces.getIconTypeface(context)
                        addToShoppingCartButton.text = context.getString(StringResources.icon_cart)
                        addToShoppingCartButton.layoutParams.width = DimensionUtils.dpToPx(
                            32f,
                            resources.displayMetrics
                        )
                    }
                    // The width was changed through the existing layoutParams object, which does
                    // not relayout by itself, so a layout pass is requested.
                    addToShoppingCartButton.requestLayout()
                }
            })
        // Warning and Failed both show their message in an OK dialog. Every other cart state is
        // ignored.
        vm.cartState.observe(owner, Observer {
            when (it) {
                is ProductCartState.Warning -> {
                    MessageUtils.showOkDialog(context, it.message, null)
                }
                is ProductCartState.Failed -> {
                    MessageUtils.showOkDialog(context, it.message, null)
                }
                else -> {
                }
            }
        })
    }

    /**
     * Releases the quantity control and cancels the pending debounce job.
     */
    final override fun onStop(owner: LifecycleOwner) {
        // When no quantity control exists, the debounce job is left as it is. Nulling the job lets
        // a later trigger start from a clean state. super.onStop runs last.
        val qtyControlView = productCartQtyControlView
        if (qtyControlView != null) {
            qtyControlView.release()
            val debounceState = vm.debounceState
            debounceState.job?.cancel()
            debounceState.job = null
        }
        super.onStop(owner)
    }

    /**
     * Only the stored mode changes. addToCartType keeps the value computed at construction, while
     * SKU dialogs opened later use the new mode.
     */
    fun setAddShoppingCartMode(mode: ShoppingCartMode) {
        addToShoppingCardMode = mode
    }

    /**
     * The same CartInfo is reset to NO_POSITION and an empty Rect when the quantity control is
     * dismissed.
     */
    fun setQtyController(controller: CartInfo) {
        vm.cart = controller
    }

    fun setTracking(viewTypeForTracking: String) {
        addToFavButton.setFrom(
            viewTypeForTracking
        )
    }

    /**
     * Does nothing when productCartQtyControlView is null. Otherwise the control is seeded with
     * the product's cart quantity and selling quantity before listeners are attached.
     */
    private fun setupProductCartQtyView(productCardEntity: ProductItem) {
        productCartQtyControlView?.run {
            val wishListQty = productCardEntity.productCartQtyWrapper.productCartQty
            this.setCurrentQty(wishListQty)
            this.setSellingQty(productCardEntity.sellingQty)
            // Every change updates the cart quantity immediately and restarts the debounce. Only
            // when the debounce finishes is a DebounceTimeout with the latest quantity enqueued,
            // at the end of the queue.
            this.setQtyChangeListener { newQty ->
                vm.updateCartQty(productCardEntity.salePageId, newQty)
                vm.debounceState.triggerDebounceEvent(onFinishListener = {
                    AddToCartAnalysisWrapper.tryToEnqueueAddToCardEvent(
                        status = AnalysisEventStatus.Finished.DebounceTimeout(
                            qty = newQty
                        ),
                        isInsertLast = true,
                        scope = vm.viewModelScope
                    )
                })
            }
            this.setDismissListener {
                vm.cart?.run {
                    position = RecyclerView.NO_POSITION
                    bounds = Rect(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * Sets the product on the view model before wiring clicks and binding prices, so the observers
     * from onCreate receive it. Prices are bound here directly from the entity and are bound again
     * later by some observers.
     */
    fun setup(productCardEntity: ProductItem) {
        vm.setProduct(productCardEntity)
        // The redirect status is enqueued before navigating. The current screen is finished only
        // when it is a ProductCardActivity.
        imageView.setOnClickListener {
            AddToCartAnalysisWrapper.tryToEnqueueAddToCardEvent(
                status = AnalysisEventStatus.Finished.RedirectToProductPage,
                isInsertLast = true,
                scope = vm.viewModelScope
            )
            IntentLauncher.productPageRouteById(productCardEntity.salePageId, false).routeWithCallback(context, null)
            (context as? ProductCardActivity)?.also {
                it.finish()
            }
        }
        addToFavButton.setViewType(addToCartType)
        // Repeated taps are filtered by clicksOnceDebounce. A Start status is enqueued at the end
        // of the queue before the add-to-cart flow runs.
        addToShoppingCartButton.clicksOnceDebounce { _ ->
            AddToCartAnalysisWrapper.tryToEnqueueAddToCardEvent(
                AnalysisEventStatus.Start,
                true,
                vm.viewModelScope
            )
            handleAddToCart(this@ProductCardView)
        }
        setPrices(
            currentPrice = productCardEntity.price,
            origPrice = productCardEntity.suggestPrice
        )
        setupProductCartQtyView(productCardEntity)
    }

    companion object {
        @JvmStatic
        fun handleAddToCart(view: ProductCardView) {
            if (view.productCartQtyControlView == null) {
                view.vm.viewModelScope.launch {
                    view.vm.addToCartIfAvailable(
                        triggerEvent = true,
                        groupBuyData = null
                    )
                }
                return
            }

            val performAddToCart = {
                view.productCartQtyControlView?.attach()
            }

            val showSimpleToastMessage = { messageId: Int ->
                IconDrawableFactory.showMessage(
                    messageId,
                    view.context
                )
            }

            val sellingState = view.vm.sellingState
            if (sellingState != null && sellingState.first) {
                showSimpleToastMessage(StringRes2.salepage_not_start)
            } else if (sellingState != null && sellingState.second) {
                showSimpleToastMessage(StringRes2.btn_label_soldout)
            } else {
                performAddToCart()
            }
        }
    }
}
