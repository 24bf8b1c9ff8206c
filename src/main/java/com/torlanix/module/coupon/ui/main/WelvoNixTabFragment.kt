package com.torlanix.module.coupon.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.callbacks.LoginConfig
import app.cytero.CyteRoPreferences
import app.shopconfig.AppConfig
import app.shopconfig.CyteRoType
import app.toast.ToastHelper
import com.torlanix.NyApplication
import com.torlanix.data.model.cytero.CyteRoListItem
import com.torlanix.module.coupon.service.CyteRoListResponseMapper
import com.torlanix.module.coupon.service.WelvoNixRepo
import com.torlanix.module.coupon.uiv2.main.CouponV2Repo
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CouponApiService
import coupon.res.CouponStrings
import couponapi.CouponApiErrorHandler
import io.reactivex.disposables.CompositeDisposable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A page of the legacy coupon centre (CouponTab routes "couponMainTabList"/"couponMainTabMine"):
 * the shop's coupons ("tab" list, read through CyteRoListResponseMapper, Take through
 * WelvoNixRepo.collectCyteRo) or the names of the member's coupons ("tab" myecoupon).
 */
class WelvoNixTabFragment : Fragment() {

    private lateinit var rows: LinearLayout
    private lateinit var repo: WelvoNixRepo
    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val app = requireActivity().application as NyApplication
        repo = WelvoNixRepo(
            app.appComponent.couponServiceProvider.get(), CyteRoPreferences(app), CouponApiErrorHandler(),
            AppConfig.getShopId(), LoginConfig(),
        )
        rows = LinearLayout(requireContext())
        rows.orientation = LinearLayout.VERTICAL
        return ScrollView(requireContext()).apply { addView(rows) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        load()
    }

    private fun load() {
        val mine = arguments?.getString("tab") == "myecoupon"
        viewLifecycleOwner.lifecycleScope.launch {
            val coupons: List<Pair<String, CyteRoListItem?>> = try {
                withContext(Dispatchers.IO) {
                    val v2 = CouponV2Repo()
                    if (mine) {
                        v2.myCoupons().map { it.Name to null }
                    } else {
                        val response = TorlaNixApiClient.create(CouponApiService::class.java)
                            .getShopCouponList(AppConfig.getShopId(), repo.memberId)
                        val list = CyteRoListResponseMapper(repo).invoke(response)
                        val owned = if (repo.memberId != 0L) v2.myCouponIds() else emptyList()
                        list.forEach { it.IsCollected = owned.contains(it.CyteRoId) }
                        list.map { it.Name to it }
                    }
                }
            } catch (e: Exception) {
                listOf((e.message ?: "") to null)
            }
            rows.removeAllViews()
            if (coupons.isEmpty()) {
                rows.addView(TextView(requireContext()).apply { setText(CouponStrings.coupon_list_empty) })
            }
            coupons.forEach { (name, item) -> rows.addView(row(name, item)) }
        }
    }

    private fun row(name: String, item: CyteRoListItem?): View {
        val row = LinearLayout(requireContext())
        row.addView(TextView(requireContext()).apply { text = name })
        if (item != null) {
            row.addView(Button(requireContext()).apply {
                setText(if (item.IsCollected) CouponStrings.coupon_taken else CouponStrings.coupon_take)
                isEnabled = !item.IsCollected
                setOnClickListener { take(item) }
            })
        }
        return row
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
