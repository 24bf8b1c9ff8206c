package com.torlanix.module.coupon.ui.main

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.torlanix.module.coupon.uiv2.main.CouponV2Repo
import coupon.res.CouponStrings
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * A page of the legacy coupon centre (CouponTab routes "couponMainTabList"/"couponMainTabMine"):
 * the names of the shop's coupons ("tab" list) or of the member's coupons ("tab" myecoupon).
 */
class WelvoNixTabFragment : Fragment() {

    private lateinit var rows: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        rows = LinearLayout(requireContext())
        rows.orientation = LinearLayout.VERTICAL
        return ScrollView(requireContext()).apply { addView(rows) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val mine = arguments?.getString("tab") == "myecoupon"
        viewLifecycleOwner.lifecycleScope.launch {
            val names = try {
                withContext(Dispatchers.IO) {
                    val repo = CouponV2Repo()
                    if (mine) repo.myCoupons().map { it.Name } else repo.shopCoupons().map { it.Name }
                }
            } catch (e: Exception) {
                listOf(e.message ?: "")
            }
            if (names.isEmpty()) {
                rows.addView(TextView(requireContext()).apply { setText(CouponStrings.coupon_list_empty) })
            }
            names.forEach { name -> rows.addView(TextView(requireContext()).apply { text = name }) }
        }
    }
}
