package com.torlanix.views

import android.content.Context
import android.content.ContextWrapper
import android.graphics.Color
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bottomnav.BottomNavActionClick
import app.bottomnav.BottomNavIconClick
import app.bottomnav.EmptyPicassoCallback
import app.bottomnav.FunctionalObserver
import app.bottomnav.NyBottomNavigationViewModel
import app.bottomnav.PageDataCoroutine
import app.router.routes.hotSaleRankingRoute
import app.router.routes.navigationPageRoute
import com.squareup.picasso.Picasso
import com.torlanix.R
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import com.torlanix.data.model.customui.screen.page.section.CustomUISectionWrapper
import com.torlanix.data.model.customui.type.CustomUIActionType
import com.torlanix.nineyirouter.Router
import customui.CustomUiUseCase
import kotlinx.coroutines.launch
import resolver.ActionResolver

/**
 * The bottom navigation bar: one icon with its title per section of the home screen's footer page
 * from the server. A tap runs the section's action through the router and the chosen icon is kept
 * (in shared preferences), so every bar shows the same chosen icon.
 */
class NyBottomNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    /** Where the navigations of this bar come from. */
    var navigationSource: String = "BottomNavigation"

    private var walletPageClickListener: (() -> Unit)? = null
    private var homePageClickListener: (() -> Unit)? = null

    /**
     * The host's container for the root pages that are fragments (the member zone, favourites); 0 opens them
     * in the generic host activity.
     */
    var fragmentContainerId: Int = 0
    private val navigator = Navigator()
    private val items = ArrayList<Item>()
    private var loaded = false

    init {
        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        setBackgroundColor(Color.WHITE)
    }

    fun getNavigator(): Navigator = navigator

    /** Runs instead of the wallet route when a Wallet section is tapped. */
    fun setOnWalletPageClickListener(listener: (() -> Unit)?) {
        walletPageClickListener = listener
    }

    /** Runs instead of the home route when the Home section is tapped: the host shows its home page. */
    fun setOnHomePageClickListener(listener: (() -> Unit)?) {
        homePageClickListener = listener
    }

    /** Chooses the section of [action] (stored, so every bar shows it) and marks it on this bar. */
    fun select(action: CustomUIActionType) {
        context.getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE).edit()
            .putString("BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ICON", action.value).commit()
        items.forEach { bind(it, it.section.sectionBaseInfo.action == action) }
    }

    /** The sections shown now, in order. */
    val sections: List<CustomUISectionWrapper>
        get() = items.map { it.section }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (loaded) return
        val activity = findActivity() ?: return
        loaded = true
        val viewModel = ViewModelProvider(activity, ViewModelFactory)[NyBottomNavigationViewModel::class.java]
        viewModel.pageDataLive.observe(activity, FunctionalObserver(::showPage))
        if (viewModel.pageData.value == null) {
            activity.lifecycleScope.launch { PageDataCoroutine(true, viewModel)() }
        }
    }

    /** Marks the chosen icon again after [section] was tapped (the choice is already stored). */
    fun updateSection(section: CustomUISectionWrapper) {
        val chosen = selectedValue() ?: section.sectionBaseInfo.action?.value
        items.forEach { bind(it, it.section.sectionBaseInfo.action?.value == chosen) }
    }

    private fun showPage(page: CustomUIPageDataWrapper) {
        removeAllViews()
        items.clear()
        val chosen = selectedValue()
        page.sections.orEmpty().forEach { section ->
            val icon = ImageView(context).apply {
                layoutParams = LayoutParams(dp(24), dp(24))
            }
            val title = TextView(context).apply {
                text = section.sectionBaseInfo.title
                setTextSize(TypedValue.COMPLEX_UNIT_SP, 11f)
                gravity = Gravity.CENTER
            }
            val itemView = LinearLayout(context).apply {
                orientation = VERTICAL
                gravity = Gravity.CENTER
                addView(icon)
                addView(title)
            }
            addView(itemView, LayoutParams(0, LayoutParams.MATCH_PARENT, 1f))
            val item = Item(section, itemView, icon, title)
            items.add(item)
            icon.setOnClickListener(BottomNavIconClick(section, this, icon))
            itemView.setOnClickListener(BottomNavActionClick(section, this))
            bind(item, section.sectionBaseInfo.action?.value.let { it != null && it == chosen })
        }
    }

    private fun bind(item: Item, selected: Boolean) {
        val info = item.section.sectionBaseInfo
        item.view.isSelected = selected
        item.title.setTextColor(if (selected) SELECTED_COLOR else NORMAL_COLOR)
        val placeholder = if (selected) R.drawable.bottomnav_icon_selected else R.drawable.bottomnav_icon
        item.icon.setImageResource(placeholder)
        val url = if (selected) info.selectedIconUrl ?: info.iconUrl else info.iconUrl
        if (!url.isNullOrBlank()) {
            picasso(context).load(url).placeholder(placeholder).into(item.icon, EmptyPicassoCallback())
        }
    }

    private fun selectedValue(): String? =
        context.getSharedPreferences("BOTTOM_NAVIGATION_PREFERENCE", Context.MODE_PRIVATE)
            .getString("BOTTOM_NAVIGATION_PREFERENCE_SELECTED_ICON", null)

    private fun findActivity(): FragmentActivity? {
        var c: Context? = context
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }

    private fun dp(value: Int): Int = (value * resources.displayMetrics.density).toInt()

    private class Item(
        val section: CustomUISectionWrapper,
        val view: LinearLayout,
        val icon: ImageView,
        val title: TextView,
    )

    /**
     * Opens what a section's action names: a CustomUrl through the app's link resolver, the wallet
     * and the home page through the host's listeners when they are set, anything else by its route
     * key (the member zone and favourites in the host's [fragmentContainerId]).
     */
    inner class Navigator {
        fun navigate(action: CustomUIActionType, url: String?, source: String) {
            val listener = when (action) {
                CustomUIActionType.Wallet -> walletPageClickListener
                CustomUIActionType.Home -> homePageClickListener
                else -> null
            }
            if (listener != null) listener() else openSection(context, action, url, fragmentContainerId)
        }
    }

    private object ViewModelFactory : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            NyBottomNavigationViewModel(CustomUiUseCase()) as T
    }

    companion object {
        /**
         * Opens what a section's [action] names: a CustomUrl through the app's link resolver (a link
         * it can't place opens nothing), anything else by its route; the member zone in the
         * container [containerId] of the current screen when it is not 0, and so the favourites.
         */
        @JvmStatic
        fun openSection(context: Context, action: CustomUIActionType, url: String?, containerId: Int = 0) {
            when (action) {
                CustomUIActionType.CustomUrl -> ActionResolver(context).resolveUrl(url)?.launch(context)
                CustomUIActionType.Wallet -> Router.build(WALLET_ROUTE).apply { configureArgs(app.router.routes.WalletWelcomeActivityArgsBinder(com.torlanix.base.router.args.WalletWelcomeActivityArgs())) }.routeWithCallback(context)
                CustomUIActionType.Category -> navigationPageRoute().routeWithCallback(context)
                CustomUIActionType.HotSale -> hotSaleRankingRoute().routeWithCallback(context)
                CustomUIActionType.Home -> Router.build(HOME_ROUTE).routeWithCallback(context)
                CustomUIActionType.ShoppingCart -> Router.build(SHOPPING_CART_ROUTE).apply { configureArgs(app.router.routes.ShoppingCartActivityArgsBinder(com.torlanix.base.router.args.ShoppingCartActivityArgs())) }.routeWithCallback(context)
                CustomUIActionType.MemberZone, CustomUIActionType.Favorites -> Router.build(if (action == CustomUIActionType.Favorites) FAVORITES_ROUTE else MEMBER_ZONE_ROUTE)
                    .apply { if (containerId != 0) withInfo { fragmentArgs.containerId = containerId } }
                    .routeWithCallback(context)
            }
        }

        private const val HOME_ROUTE = "com.torlanix.base.router.args.MainActivity"
        private const val SHOPPING_CART_ROUTE = "com.torlanix.base.router.args.ShoppingCartActivity"
        private const val MEMBER_ZONE_ROUTE = "com.torlanix.base.router.args.BrivaNorFragmentEntryV3"
        private const val FAVORITES_ROUTE = "com.torlanix.base.router.args.TraceListTabFragment"
        private const val WALLET_ROUTE = "com.torlanix.base.router.args.WalletWelcomeActivity"
        private val SELECTED_COLOR = Color.parseColor("#FF6A13")
        private val NORMAL_COLOR = Color.parseColor("#757575")

        private var picassoInstance: Picasso? = null

        /** The bar's icon loader, built once on the application context. */
        @Synchronized
        private fun picasso(context: Context): Picasso =
            picassoInstance ?: Picasso.Builder(context.applicationContext).build().also { picassoInstance = it }
    }
}
