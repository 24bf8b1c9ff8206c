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
import coupon.product.BottomButtonClickListener
import coupon.product.CouponBottomAction
import coupon.product.FragmentDialogOkListener
import coupon.product.CouponProductFragmentLoginClickListener

/**
 * The products a coupon applies to: one tab per category, the chosen category's products below;
 * a product opens the product page route.
 */
class CouponProductFragment : Fragment(), coupon.product.CouponProductView {

    private val disposables = CompositeDisposable()
    private lateinit var root: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.coupon_product_fragment, container, false)
        val couponId = arguments?.getLong("couponId") ?: 0L
        // The coupon on top (coupon.product.CouponProductPresenter): its name and take button.
        presenter = coupon.product.CouponProductPresenter(com.torlanix.module.coupon.service.CouponManager(), app.rx.CompositeDisposableHelper(),
            arguments?.getString("from"), couponId, app.shopconfig.AppConfig.getShopId().toLong(), com.torlanix.module.coupon.service.CouponRepo(requireContext()))
        presenter.view = this
        (root as LinearLayout).addView(couponTitle, 0)
        (root as LinearLayout).addView(actionButton, 1)
        presenter.loadCouponDetail(false)
        disposables.add(TorlaNixApiClient.instance.apiService.getCouponProducts(couponId)
            .composeWithScheduler("getCouponProducts(...)")
            .subscribeWith(newSubscriber { list: CouponProductList -> showCategories(list) }))
        return root
    }

    override fun onDestroyView() {
        presenter.view = null
        presenter.compositeDisposableHelper.clear()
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

    lateinit var presenter: coupon.product.CouponProductPresenter
    private val couponTitle by lazy { TextView(requireContext()).apply { setPadding(16, 16, 16, 8) } }
    private val actionButton by lazy { Button(requireContext()).apply { visibility = View.GONE } }

    /** Logged out, the take button asks to log in; OK opens login. */
    val loginDialog by lazy {
        android.app.AlertDialog.Builder(requireContext()).setMessage(R.string.coupon_product_login)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                com.torlanix.nineyirouter.Router.build(app.router.LoginRouteIds.routingLoginMainFragment).routeWithCallback(requireContext(), null)
            }.create()
    }

    override fun bindCoupon(coupon: couponmodel.Coupon) {
        couponTitle.text = coupon.name
    }

    override fun showActionButton(coupon: couponmodel.Coupon) {
        actionButton.visibility = View.VISIBLE
        val taken = coupon.status == couponmodel.Coupon.Status.COLLECTED
        actionButton.setText(if (taken) R.string.coupon_taken else R.string.coupon_detail_take)
        actionButton.isEnabled = !taken
        actionButton.setOnClickListener(BottomButtonClickListener(CouponBottomAction.COLLECT, this, coupon))
    }

    override fun hideActionButton() {
        actionButton.visibility = View.GONE
    }

    /** A refused take shows the server's message; OK loads the coupon again. */
    override fun showCollectError(exception: com.torlanix.module.coupon.service.CollectCouponException) {
        app.dialog.DialogHelper.showMessageDialog(requireContext(), exception.displayMessage ?: getString(R.string.cytero_get_fail_title),
            FragmentDialogOkListener(this))
    }

    /** The coupon could not be loaded: the button retries. */
    override fun showErrorPage() {
        actionButton.visibility = View.VISIBLE
        actionButton.isEnabled = true
        actionButton.setText(R.string.coupon_product_retry)
        actionButton.setOnClickListener(CouponProductFragmentLoginClickListener(this))
    }

    override fun hideLoading() {}
    override fun hideProgress() {}
    override fun hideRetry() {}
    override fun showCategories(categoriesName: MutableList<String>) {}
    override fun showCoupon(coupon: couponmodel.Coupon) {}
    override fun showCouponCount(couponListSize: Int) {}
    override fun showEmptyState() {}
    override fun showLoading() {}
    override fun showMemberCollections(couponDataList: List<app.card.CardState>, needUndoCollection: Boolean) {}
    override fun showMessage(message: String) {}
    override fun showProgress() {}
    override fun showRetry() {}
    override fun showTitle(name: String?) {}
    override fun dismissDialog() {}
    override fun showCouponStatus(coupon: couponmodel.Coupon) {}
    override fun showCollected() {}
    override fun showNoCoupon() {}
    override fun setCollectEnabled(enabled: Boolean) {}
    override fun showCategoryList(categoryList: List<com.torlanix.data.model.category.Category>) {}
    override fun showCategory(category: com.torlanix.data.model.category.Category) {}
    override fun showShareDialog(selectCoupon: couponmodel.Coupon) {}
    override fun hideEmptyState() {}
    override fun showLoginDialog() = loginDialog.show()
    override fun refresh() = presenter.loadCouponDetail(false)
}
