/*
 * Shows a coupon at the top and the products it applies to in a two-column grid, as the
 * CouponProductView its presenter calls back. onCreateView builds the presenter, sets this
 * fragment as its view, places the title, action, share and go-shopping views above the layout's
 * own children and starts loadCouponDetail. Category tabs set presenter.categoryId and load
 * products, and showProducts either replaces or extends the items list behind the grid adapter.
 * presenter.view is set here when the view is built and set to null in onDestroyView.
 */
package com.torlanix.module.coupon.ui.product

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.routing.extras.productPageRoute
import com.torlanix.R
import launcher.IntentLauncher
import coupon.product.BottomButtonClickListener
import coupon.product.SwitchClickListener
import coupon.product.ShareCyteroCallback
import coupon.product.FragmentShareClickListener
import coupon.product.FragmentDialogOkListener2
import coupon.product.CouponSpanSizeLookup
import coupon.product.CouponProductView
import coupon.product.CouponProductPresenter
import coupon.product.CouponListItem
import coupon.product.CouponItemWithDefaults
import coupon.product.CouponItemGroup3
import coupon.product.CouponDataItemGroup2
import coupon.product.CouponBottomAction
import coupon.product.FragmentDialogOkListener
import coupon.product.CouponProductFragmentLoginClickListener

/**
 * The products a coupon applies to: one tab per category, the chosen category's products below;
 * a product opens the product page route.
 */
class CouponProductFragment : Fragment(), CouponProductView {

    private lateinit var root: View

    /** The grid's rows (CouponListItem): a place holder until the products come. */
    val items = mutableListOf<CouponListItem<*>>(CouponItemWithDefaults())
    /**
     * 0 when there is no argument bundle or no "couponId" key.
     */
    val couponId get() = arguments?.getLong("couponId") ?: 0L
    /**
     * Reads presenter, so it throws if read before onCreateView has set it.
     */
    val coupon: couponmodel.Coupon? get() = presenter.coupon

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.coupon_product_fragment, container, false)
        // The coupon on top (CouponProductPresenter): its name and take button.
        presenter = CouponProductPresenter(com.torlanix.module.coupon.service.CouponManager(), app.rx.CompositeDisposableHelper(),
            arguments?.getString("from"), couponId, app.shopconfig.AppConfig.getShopId().toLong(), com.torlanix.module.coupon.service.CouponRepo(requireContext()))
        // The view is set before loadCouponDetail so the first callbacks reach this fragment.
        presenter.view = this
        (root as LinearLayout).addView(couponTitle, 0)
        (root as LinearLayout).addView(actionButton, 1)
        (root as LinearLayout).addView(shareButton, 2)
        (root as LinearLayout).addView(goShoppingButton, 3)
        // Products two to a row; the coupon and place-holder rows take the whole row.
        root.findViewById<RecyclerView>(R.id.coupon_product_list).apply {
            layoutManager = GridLayoutManager(context, 2).apply { spanSizeLookup = CouponSpanSizeLookup(this@CouponProductFragment) }
            adapter = gridAdapter
        }
        presenter.loadCouponDetail(false)
        return root
    }

    override fun onDestroyView() {
        presenter.view = null
        presenter.compositeDisposableHelper.clear()
        super.onDestroyView()
    }

    /** One tab per category; a tab shows its category's products. */
    override fun showCategoryList(categoryList: List<com.torlanix.data.model.category.Category>) {
        // The tabs are rebuilt on each call, so a second list replaces the first.
        val tabs = root.findViewById<LinearLayout>(R.id.coupon_product_tabs)
        tabs.removeAllViews()
        categoryList.forEach { category ->
            tabs.addView(Button(requireContext()).apply {
                text = category.name
                setOnClickListener {
                    // categoryId is set before loadProducts so that the load uses the tapped
                    // category.
                    presenter.categoryId = category.id
                    presenter.loadProducts()
                }
            })
        }
    }

    override fun showCategory(category: com.torlanix.data.model.category.Category) {
        // This only records the category; it loads nothing.
        presenter.categoryId = category.id
    }

    override fun showProducts(products: List<productlist.ProductInfo>, isRefresh: Boolean) {
        // A refresh drops every row, the first one included, before the new products go in;
        // otherwise they are appended.
        if (isRefresh) items.clear()
        products.forEach { items.add(CouponDataItemGroup2(app.card.CardState().apply { product = it })) }
        gridAdapter.notifyDataSetChanged()
        // For example, a refresh with no products leaves items empty and shows the go-shopping
        // button, while appending nothing to existing rows keeps it hidden.
        goShoppingButton.visibility = if (items.isEmpty()) View.VISIBLE else View.GONE
    }

    override fun showCouponOnly(coupon: couponmodel.Coupon) {
        items.clear()
        // All rows are replaced by the single coupon row.
        items.add(CouponItemGroup3(coupon))
        gridAdapter.notifyDataSetChanged()
    }

    private val gridAdapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = items.size
        override fun getItemViewType(position: Int) = items[position].viewType
        // Every row is a plain TextView whatever its viewType; the type only keeps RecyclerView's
        // pools apart.
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16, 24, 16, 24) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val row = holder.itemView as TextView
            // A product row shows its name and price and opens the product page; a coupon row
            // shows its name, or the loading text while it is PRE_LOAD; any other data shows its
            // toString.
            when (val data = items[position].itemData) {
                is app.card.CardState -> data.product?.let { product ->
                    row.text = product.name + "  " + product.price
                    row.setOnClickListener { IntentLauncher.productPageRoute(product.id).navigate(it.context, null) }
                }
                is couponmodel.Coupon -> row.text = if (data.status == couponmodel.Coupon.Status.PRE_LOAD) getString(R.string.coupon_product_loading) else data.name
                else -> row.text = data.toString()
            }
        }
    }

    /** Shares the coupon (ShareCyteroCallback). */
    private val shareButton by lazy {
        Button(requireContext()).apply {
            setText(R.string.coupon_product_share)
            setOnClickListener { ShareCyteroCallback(this@CouponProductFragment, requireActivity()).onShare() }
        }
    }

    /** No products: the shop's home (SwitchClickListener). */
    private val goShoppingButton by lazy {
        Button(requireContext()).apply {
            setText(R.string.coupon_product_go_shopping)
            // Starts hidden; showProducts shows it only when the grid is empty.
            visibility = View.GONE
            setOnClickListener(SwitchClickListener(this@CouponProductFragment, 0))
        }
    }

    /** The coupon does not exist: OK opens the shop's home. */
    override fun showEmptyCoupon() {
        android.app.AlertDialog.Builder(requireContext()).setMessage(R.string.coupon_product_empty)
            .setPositiveButton(android.R.string.ok, FragmentShareClickListener(this)).show()
    }

    /** The server's message; OK loads the coupon again. */
    override fun showErrorMessage(message: String?) {
        app.dialog.DialogHelper.showMessageDialog(requireContext(), message ?: "", FragmentDialogOkListener2(this))
    }

    /** A taken coupon's code in a bottom sheet with its close button. */
    override fun showCouponCode(code: String) {
        // The sheet's content is a code line and a close button wired to the sheet.
        val sheet = app.dialog.BottomSheetController(requireContext())
        sheet.dialog.setContentView(LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { text = getString(R.string.coupon_product_code, code) })
            addView(Button(context).apply {
                setText(R.string.coupon_product_close)
                setOnClickListener(SwitchClickListener(sheet, 1))
            })
        })
        sheet.dialog.show()
    }

    /**
     * Assigned in onCreateView, before any callback or click can read it.
     */
    lateinit var presenter: CouponProductPresenter
    /**
     * These lazy views are created on first access, which is when onCreateView adds them.
     */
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
        // A COLLECTED coupon shows the taken label and a disabled button; any other status shows
        // the take label and an enabled button.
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
        // The same button is reused for retry and enabled again, because showActionButton may have
        // disabled it.
        actionButton.visibility = View.VISIBLE
        actionButton.isEnabled = true
        actionButton.setText(R.string.coupon_product_retry)
        actionButton.setOnClickListener(CouponProductFragmentLoginClickListener(this))
    }

    /**
     * These callbacks, down to hideEmptyState, have no effect on this screen.
     */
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
    override fun showShareDialog(selectCoupon: couponmodel.Coupon) {}
    override fun hideEmptyState() {}
    override fun showLoginDialog() = loginDialog.show()
    /**
     * A refresh loads the detail with the same argument as the first load.
     */
    override fun refresh() = presenter.loadCouponDetail(false)

    /** Set when the user leaves on purpose (app.brivanor.DialogButtonClickListener's branch 1). */
    var isNavigatedAway = false
}
