/*
 * Shows one plain list of store coupon names and opens a coupon's detail when its row is tapped.
 * onCreateView builds the repository and finds the view model. onViewCreated then launches a
 * single load on the view's lifecycle, so it relies on the repository already being set. The load
 * chooses the member's or the shop's list and reduces either one to pairs of id and name. show
 * rebuilds the rows and both empty views from those pairs alone.
 */
package com.torlanix.module.coupon.ui.store

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.callbacks.LoginConfig
import app.coupon.CouponTab
import app.cytero.CyteRoPreferences
import app.listeners.CouponFilterClickListener
import app.shopconfig.AppConfig
import com.torlanix.NyApplication
import com.torlanix.R
import com.torlanix.module.coupon.service.WelvoNixRepo
import com.torlanix.module.coupon.ui.main.WelvoNixFragment
import coupondetail.CouponDetailRoute
import couponapi.CouponApiErrorHandler
import kotlinx.coroutines.launch
import welvonix.WelvoNixViewModel

/**
 * The legacy coupon centre's page for store coupons (its sub tab "Coupon"): the shop's store
 * coupons on the list tab (WelvoNixRepo.getAllStoreCouponList), the member's on My coupons
 * (getMyStoreCouponList). A coupon opens its detail; an empty My coupons page's button sends the
 * centre ([mainViewModel]) to the shop's store coupons.
 */
class StoreCouponListFragment : Fragment() {

    lateinit var mainViewModel: WelvoNixViewModel
    private lateinit var repo: WelvoNixRepo
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application as NyApplication
        repo = WelvoNixRepo(
            app.appComponent.couponServiceProvider.get(), CyteRoPreferences(app), CouponApiErrorHandler(),
            AppConfig.getShopId(), LoginConfig(),
        )
        // The centre is looked for first as the parent fragment, then among the activity's
        // fragments. If neither finds it, the fragment gets a view model scoped only to itself,
        // which no centre shares.
        val centre = parentFragment as? WelvoNixFragment
            ?: requireActivity().supportFragmentManager.fragments.firstOrNull { it is WelvoNixFragment } as WelvoNixFragment?
        mainViewModel = centre?.viewModel ?: ViewModelProvider(this)[WelvoNixViewModel::class.java]
        root = inflater.inflate(R.layout.store_coupon_list_fragment, container, false)
        // The listener is attached once here, but show decides whether the button is visible.
        root.findViewById<View>(R.id.store_coupon_empty_button).setOnClickListener(CouponFilterClickListener(this, 1))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // My coupons is read only when the "tab" argument equals the MyCoupon scheme exactly. A
        // missing argument or any other value reads the shop's list.
        val mine = arguments?.getString("tab") == CouponTab.MyCoupon.getStopByScheme()
        viewLifecycleOwner.lifecycleScope.launch {
            // Any exception while loading ends as an empty list, so a failed request shows the
            // same empty page as having no coupons.
            val coupons = try {
                if (mine) {
                    // Only page 1 is requested. A null response or feed gives no rows, and a null
                    // title gives an empty name.
                    repo.getMyStoreCouponList(1)?.feed.orEmpty().map { it.coupon.id.toLong() to it.coupon.title.orEmpty() }
                } else {
                    // A coupon with no id is paired with 0, and that 0 becomes the id its row's
                    // detail route is built with.
                    repo.getAllStoreCouponList()?.couponList.orEmpty().map { (it.couponId ?: 0L) to it.name.orEmpty() }
                }
            } catch (e: Exception) {
                emptyList()
            }
            show(coupons, mine)
        }
    }

    private fun show(coupons: List<Pair<Long, String>>, mine: Boolean) {
        val list = root.findViewById<LinearLayout>(R.id.store_coupon_list)
        // Clearing first means each call shows only the coupons it is given, with no rows left
        // over from before.
        list.removeAllViews()
        for ((id, name) in coupons) {
            val row = layoutInflater.inflate(R.layout.store_coupon_row, list, false) as TextView
            row.text = name
            // Each row's listener captures its own id. The detail route is built with 0 as its
            // second id and "StoreCoupon" as its source.
            row.setOnClickListener { CouponDetailRoute.build(id, 0L, "StoreCoupon").start(it.context, null) }
            list.addView(row)
        }
        // The empty notice shows for any empty list, but the button also needs My coupons. For
        // example, an empty shop list shows the notice without the button.
        root.findViewById<View>(R.id.store_coupon_empty).visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
        root.findViewById<View>(R.id.store_coupon_empty_button).visibility =
            if (coupons.isEmpty() && mine) View.VISIBLE else View.GONE
    }

    companion object {
        /** The legacy centre's sub tab of store coupons. */
        const val SUB_TAB = "Coupon"

        /** The route of this page for a centre tab ([CouponTab.History] has none). */
        fun routeKey(tab: CouponTab): String =
            if (tab == CouponTab.MyCoupon) "couponMainTabStoreMine" else "couponMainTabStoreList"
    }
}
