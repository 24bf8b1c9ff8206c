package com.torlanix.module.coupon.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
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
 * view's button reads the page again.
 */
class WelvoNixTabFragment : Fragment() {

    lateinit var listLayout: CouponListLayout
    private lateinit var repo: WelvoNixRepo
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application as NyApplication
        repo = WelvoNixRepo(
            app.appComponent.couponServiceProvider.get(), CyteRoPreferences(app), CouponApiErrorHandler(),
            AppConfig.getShopId(), LoginConfig(),
        )
        val type = CyteRoType.from(arguments?.getString("typedef")) ?: CyteRoType.CYTERO
        val component = CouponFragmentComponent(app.appComponent, this, false, CompositeDisposableHelper(), disposables, type)
        listLayout = component.viewModelProvider.get()
        // The centre shows the key-in box above its tabs, so the list has no key-in row.
        listLayout.setupAdapter(null)
        listLayout.adapter.takeListener = CouponAdapter.TakeListener { take(it) }
        listLayout.setFragmentType(type)
        // The presenter's resume (the error view's retry) reads the page again.
        listLayout.setPresenter(CouponPresenter { load() })
        val centre = parentFragment as? WelvoNixFragment
            ?: requireActivity().supportFragmentManager.fragments.firstOrNull { it is WelvoNixFragment } as WelvoNixFragment?
        if (centre != null) listLayout.setViewModel(centre.viewModel)
        return listLayout
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        load()
    }

    private fun load() {
        val mine = arguments?.getString("tab") == "myecoupon"
        listLayout.progressBar.visibility = View.VISIBLE
        viewLifecycleOwner.lifecycleScope.launch {
            val coupons: ArrayList<Any> = try {
                withContext(Dispatchers.IO) {
                    val v2 = CouponV2Repo()
                    if (mine) {
                        ArrayList<Any>(v2.myCoupons())
                    } else {
                        val response = TorlaNixApiClient.create(CouponApiService::class.java)
                            .getShopCouponList(AppConfig.getShopId(), repo.memberId)
                        val list = CyteRoListResponseMapper(repo).invoke(response)
                        val owned = if (repo.memberId != 0L) v2.myCouponIds() else emptyList()
                        list.forEach { it.IsCollected = owned.contains(it.CyteRoId) }
                        ArrayList<Any>(list)
                    }
                }
            } catch (e: Exception) {
                listLayout.showErrorView()
                return@launch
            }
            listLayout.showCouponList(coupons)
        }
    }

    /** Takes the coupon; the server's message is shown and the list read again. */
    private fun take(item: CyteRoListItem) {
        val type = CyteRoType.from(arguments?.getString("typedef")) ?: CyteRoType.CYTERO
        disposables.add(
            repo.collectCyteRo(item.CyteRoId, item.IsFirstDownload, type).subscribe(
                { message -> ToastHelper.showMessage(requireContext(), message); load() },
                { error -> ToastHelper.showMessage(requireContext(), error.message ?: "") },
            )
        )
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }
}
