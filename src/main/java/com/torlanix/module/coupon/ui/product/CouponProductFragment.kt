package com.torlanix.module.coupon.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import app.callbacks.composeWithScheduler
import app.routing.extras.productPageRoute
import app.rx.newSubscriber
import com.torlanix.R
import com.torlanix.retrofit.TorlaNixApiClient
import io.reactivex.disposables.CompositeDisposable
import launcher.IntentLauncher

/**
 * The products a coupon applies to: one tab per category, the chosen category's products below;
 * a product opens the product page route.
 */
class CouponProductFragment : Fragment() {

    private val disposables = CompositeDisposable()
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.coupon_product_fragment, container, false)
        val couponId = arguments?.getLong("couponId") ?: 0L
        disposables.add(TorlaNixApiClient.instance.apiService.getCouponProducts(couponId)
            .composeWithScheduler("getCouponProducts(...)")
            .subscribeWith(newSubscriber { list: CouponProductList -> showCategories(list) }))
        return root
    }

    override fun onDestroyView() {
        disposables.clear()
        super.onDestroyView()
    }

    private fun showCategories(list: CouponProductList) {
        val tabs = root.findViewById<LinearLayout>(R.id.coupon_product_tabs)
        tabs.removeAllViews()
        list.categories.forEach { category ->
            tabs.addView(Button(requireContext()).apply {
                text = category.name
                setOnClickListener { showProducts(category) }
            })
        }
        list.categories.firstOrNull()?.let { showProducts(it) }
    }

    private fun showProducts(category: CouponProductList.Category) {
        val rows = root.findViewById<LinearLayout>(R.id.coupon_product_list)
        rows.removeAllViews()
        category.products.forEach { product ->
            rows.addView(TextView(requireContext()).apply {
                text = product.title + "  " + product.price
                setPadding(16, 24, 16, 24)
                setOnClickListener { IntentLauncher.productPageRoute(product.salePageId).navigate(context, null) }
            })
        }
    }
}
