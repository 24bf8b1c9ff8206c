/*
 * Fills one coupon list page from the "tab" argument: either the member's own coupons, or the
 * shop's coupons with each row's IsCollected flag set from the member's coupon ids. The page is
 * read on a coroutine on the IO dispatcher and handed to the list layout on the main thread.
 * Taking one coupon, or claiming all, goes through repo.collectCyteRo as Rx streams held in
 * disposables, and a success reads the page again through load(). shopCoupons keeps the last shop
 * list read, and both the Claim all button's visibility and claimAll() work from it.
 */
package com.torlanix.module.coupon.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.app.AlertDialog
import app.dialog.listeners.ClaimCouponClickListener
import app.dialog.listeners.MultiActionClickListener
import com.torlanix.R
import com.torlanix.module.coupon.ui.list.CouponListFragment
import androidx.lifecycle.lifecycleScope
import app.callbacks.LoginConfig
import app.cytero.CyteRoPreferences
import app.shopconfig.AppConfig
import app.shopconfig.CyteRoType
import app.toast.ToastHelper
import com.torlanix.NyApplication
import coupon.CouponAdapter
import app.rx.CompositeDisposableHelper
import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.module.coupon.service.CyteRoListResponseMapper
import com.torlanix.module.coupon.service.WelvoNixRepo
import com.torlanix.module.coupon.uiv2.main.CouponV2Repo
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponApiService
import coupon.CouponListLayout
import coupon.CouponPresenter
import di.CouponFragmentComponent
import couponapi.CouponApiErrorHandler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A page of the legacy coupon centre (CouponTab routes "couponMainTabList"/"couponMainTabMine"):
 * the shop's coupons ("tab" list, read through CyteRoListResponseMapper, Take through
 * WelvoNixRepo.collectCyteRo) or the member's coupons ("tab" myecoupon), shown in the coupon list
 * layout (CouponFragmentComponent): its empty view's button picks the shop's coupons, its error
 * view's button reads the page again. Where the shop allows it (the list's IsEnableCyteRoClaimAll),
 * "Claim all" asks to confirm, then takes every coupon the member doesn't hold (app.dialog.listeners).
 */
class WelvoNixTabFragment : CouponListFragment() {

    /**
     * Set in onCreateView; load() reaches its progressBar, so load() must not run before the view
     * is created.
     */
    lateinit var listLayout: CouponListLayout
    private lateinit var claimAllButton: Button
    /**
     * The last shop list read by load(); on the member's own tab it stays empty, so Claim all
     * stays hidden and claimAll() has nothing to take.
     */
    private var shopCoupons: List<CyteRoListItem> = emptyList()
    /**
     * Built anew with each view; supplies memberId, claimAllEnabled and collectCyteRo to the rest
     * of the class.
     */
    private lateinit var repo: WelvoNixRepo
    /**
     * Holds the take and claim-all subscriptions; onDestroyView clears it, which disposes any that
     * are still running.
     */
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application as NyApplication
        repo = WelvoNixRepo(
            app.appComponent.couponServiceProvider.get(), CyteRoPreferences(app), CouponApiErrorHandler(),
            AppConfig.getShopId(), LoginConfig(),
        )
        // CyteRoType.from gives null for a missing or unmatched "typedef", and then the page falls
        // back to CYTERO; take() and claimAll() repeat this same lookup.
        val type = CyteRoType.from(arguments?.getString("typedef")) ?: CyteRoType.CYTERO
        val component = CouponFragmentComponent(app.appComponent, this, false, CompositeDisposableHelper(), disposables, type)
        listLayout = component.viewModelProvider.get()
        // The centre shows the key-in box above its tabs, so the list has no key-in row.
        listLayout.setupAdapter(null)
        // A row's take button goes through take(), so a successful take toasts and reloads the
        // page.
        listLayout.adapter.takeListener = CouponAdapter.TakeListener { take(it) }
        listLayout.setFragmentType(type)
        // The presenter's resume (the error view's retry) reads the page again.
        listLayout.setPresenter(CouponPresenter { load() })
        // The centre is looked for first as the parent fragment, then among the activity's
        // fragments; if neither is found, the list keeps no shared view model.
        val centre = parentFragment as? WelvoNixFragment
            ?: requireActivity().supportFragmentManager.fragments.firstOrNull { it is WelvoNixFragment } as WelvoNixFragment?
        if (centre != null) listLayout.setViewModel(centre.viewModel)
        // Built hidden; load() shows it only when the shop allows claim all and at least one shop
        // coupon is not yet held.
        claimAllButton = Button(requireContext()).apply {
            setText(R.string.coupon_claim_all)
            visibility = View.GONE
            setOnClickListener { confirmClaimAll() }
        }
        return LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(claimAllButton)
            // A height of 0 with weight 1 lets the list fill all the height left under the button.
            addView(listLayout, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun reload() = load()

    private fun confirmClaimAll() {
        claimAllPending = true
        AlertDialog.Builder(requireContext())
            .setMessage(R.string.coupon_claim_all_confirm)
            .setPositiveButton(android.R.string.ok, ClaimCouponClickListener(this, ClaimCouponClickListener.KIND_COUPON_LIST))
            .setNegativeButton(android.R.string.cancel, MultiActionClickListener(this, MultiActionClickListener.KIND_COUPON_LIST))
            .show()
    }

    /** Takes the shop's coupons the member doesn't hold, one after another, then reads the page again. */
    override fun claimAll() {
        // Cleared before any request starts, once the dialog's OK has led here.
        claimAllPending = false
        val type = CyteRoType.from(arguments?.getString("typedef")) ?: CyteRoType.CYTERO
        // Takes the coupons one at a time in list order; a failed take becomes an empty string, so
        // the remaining takes still run. For example, with three unheld coupons where the second
        // fails, the third is still taken. toList then waits for all of them, so there is one
        // "done" toast and one reload.
        disposables.add(
            io.reactivex.Flowable.fromIterable(shopCoupons.filter { !it.IsCollected })
                .concatMap { repo.collectCyteRo(it.CyteRoId, it.IsFirstDownload, type).onErrorReturnItem("") }
                .toList()
                .subscribe(
                    { ToastHelper.showMessage(requireContext(), getString(R.string.coupon_claim_all_done)); load() },
                    { error -> ToastHelper.showMessage(requireContext(), error.message ?: "") },
                )
        )
    }

    /**
     * The first read of the page starts here, once listLayout and repo have been set in
     * onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        load()
    }

    private fun load() {
        // Only the value "myecoupon" selects the member's coupons; any other value, or no
        // arguments at all, reads the shop's list.
        val mine = arguments?.getString("tab") == "myecoupon"
        listLayout.progressBar.visibility = View.VISIBLE
        // The coroutine runs in the view's lifecycle scope, so it is cancelled when the view is
        // destroyed and the result is not applied.
        viewLifecycleOwner.lifecycleScope.launch {
            val coupons: ArrayList<Any> = try {
                withContext(Dispatchers.IO) {
                    val v2 = CouponV2Repo()
                    if (mine) {
                        ArrayList<Any>(v2.myCoupons().first)
                    } else {
                        val response = TorlaNixApiClient.create(CouponApiService::class.java)
                            .getShopCouponList(AppConfig.getShopId(), repo.memberId)
                        val list = CyteRoListResponseMapper(repo).invoke(response)
                        // A memberId of 0 skips the owned-ids request, so every shop coupon shows
                        // as not held.
                        val owned = if (repo.memberId != 0L) v2.myCouponIds() else emptyList()
                        // For example, owned ids [5, 9] with list ids 5 and 7 give IsCollected
                        // true for 5 and false for 7.
                        list.forEach { it.IsCollected = owned.contains(it.CyteRoId) }
                        ArrayList<Any>(list)
                    }
                }
            } catch (e: Exception) {
                // Any exception from either branch ends the read with the error view; its retry
                // goes through the presenter set in onCreateView back to load().
                listLayout.showErrorView()
                return@launch
            }
            shopCoupons = if (mine) emptyList() else coupons.filterIsInstance<CyteRoListItem>()
            // For example, with claim all enabled but every coupon already held, any() is false
            // and the button hides.
            claimAllButton.visibility =
                if (repo.claimAllEnabled && shopCoupons.any { !it.IsCollected }) View.VISIBLE else View.GONE
            listLayout.showCouponList(coupons)
        }
    }

    /** Takes the coupon; the server's message is shown and the list read again. */
    private fun take(item: CyteRoListItem) {
        // The type is read again from the arguments on each take.
        val type = CyteRoType.from(arguments?.getString("typedef")) ?: CyteRoType.CYTERO
        disposables.add(
            repo.collectCyteRo(item.CyteRoId, item.IsFirstDownload, type).subscribe(
                { message -> ToastHelper.showMessage(requireContext(), message); load() },
                { error -> ToastHelper.showMessage(requireContext(), error.message ?: "") },
            )
        )
    }

    override fun onDestroyView() {
        // Subscriptions are cleared before super so no callback lands on a view being torn down.
        disposables.clear()
        super.onDestroyView()
    }
}
