/*
 * Shows one coupon's detail and acts as the CouponDetailView its presenter drives. onCreateView
 * inflates the layout, builds the presenter for the coupon id, wires the products and share links
 * and starts load(), whose result is handed to a CouponListHandler built around the presenter.
 * Every action goes through one shared button: button() shows it with a label and listener, while
 * state() hides it and writes a state text instead. Sharing and the use button both work from
 * presenter.selectedItem and do nothing while it is null; onDestroyView clears both the
 * subscriptions and the presenter.
 */
package com.torlanix.module.coupon.ui.o2ocoupon

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.coupon.detail.CouponDetailPresenter
import app.coupon.detail.CouponDetailRepositoryImpl
import app.coupon.detail.CouponDetailView
import app.coupon.detail.CouponListHandler
import app.coupon.detail.UseCouponClickListener
import app.coupon.detail.TriggerShareCoroutine
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import app.rx.newSubscriber
import com.torlanix.R
import com.torlanix.data.model.php.PhpCouponItem
import com.torlanix.module.coupon.ui.product.CouponProductActivity
import io.reactivex.disposables.CompositeDisposable

/**
 * Host of the shop coupon detail: joins CouponDetailPresenter, CouponListHandler and
 * the use listener; the coupon's id comes in the "couponId" argument.
 */
class ShopCouponDetailFragment : Fragment(), CouponDetailView {

    /**
     * Built in onCreateView; reading it earlier throws, since it is lateinit.
     */
    lateinit var presenter: CouponDetailPresenter
    private val disposables = CompositeDisposable()
    private lateinit var root: View

    /**
     * Throws IllegalStateException while the fragment is not attached, since it goes through
     * requireActivity().
     */
    val attachedActivity: Activity get() = requireActivity()

    /**
     * Both a missing argument bundle and a missing key give 0, because Bundle.getLong defaults to
     * 0.
     */
    private val couponId: Long get() = arguments?.getLong("couponId") ?: 0L

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // root is assigned first because the presenter's callbacks and showProgress all look up
        // views inside it.
        root = inflater.inflate(R.layout.coupon_detail_fragment, container, false)
        presenter = CouponDetailPresenter(this, CouponDetailRepositoryImpl(requireActivity()), couponId)
        root.findViewById<View>(R.id.coupon_detail_products).setOnClickListener {
            CouponProductActivity.open(requireContext(), couponId)
        }
        root.findViewById<View>(R.id.coupon_detail_share).setOnClickListener { share() }
        // Loading starts before the view is returned, so the progress indicator is shown on the
        // freshly inflated layout.
        load()
        return root
    }

    private fun load() {
        showProgress()
        val handler = CouponListHandler(presenter)
        // subscribeWith returns the subscriber itself, and that is the Disposable added to
        // disposables.
        disposables.add(presenter.repo.couponDetail2(couponId).subscribeWith(object : app.rx.SubscriberBase<com.torlanix.data.model.php.PhpCouponList>() {
            override fun onNext(t: com.torlanix.data.model.php.PhpCouponList) = handler(t)

            // A failed load says so; its OK leaves the screen (DialogClickListener kind 0).
            override fun onError(th: Throwable) {
                // Only this failure path hides the progress here.
                hideProgress()
                app.dialog.DialogHelper.showMessageDialog(requireContext(), getString(R.string.data_error), app.coupon.detail.DialogClickListener(this@ShopCouponDetailFragment, 0))
            }
        }))
    }

    /** Shares the coupon's page as a tracked short link. */
    private fun share() {
        val item = presenter.selectedItem ?: return
        showProgress()
        // For example, a coupon id of 123 gives the web host followed by "v2/Coupon/Detail/123".
        val url = config.AppConfig.getWebHost() + "v2/Coupon/Detail/" + item.coupon.id
        val trigger = TriggerShareCoroutine(url, requireContext(), item.coupon.id, presenter, item.coupon.title ?: "")
        // The share runs in the view's lifecycle scope and is cancelled when the view is
        // destroyed.
        viewLifecycleOwner.lifecycleScope.launch { trigger.trigger() }
    }

    override fun onDestroyView() {
        disposables.clear()
        presenter.clear()
        super.onDestroyView()
    }

    /** Uses the coupon in a store: it shows as used, and its offline use (code, store choice) opens. */
    fun useCoupon(item: PhpCouponItem) {
        // The item is marked used locally before the offline-use screen opens, and
        // showUsedCoupon() hides the action button.
        item.coupon.user_usage_status = true
        showUsedCoupon()
        com.torlanix.nineyirouter.Router.build(com.torlanix.module.coupon.ui.use.offline.CouponOfflineUseActivity.ROUTE).apply {
            args.putLong("couponId", item.coupon.id.toLong())
            args.putString("couponTitle", item.coupon.title)
        }.navigate(requireContext(), null)
    }

    private fun text(id: Int): TextView = root.findViewById(id)

    /**
     * Each call makes the single action button visible and replaces its label and listener.
     */
    private fun button(label: Int, listener: View.OnClickListener?) {
        val b = root.findViewById<Button>(R.id.coupon_detail_button)
        b.visibility = View.VISIBLE
        b.setText(label)
        b.setOnClickListener(listener)
    }

    /**
     * A state text always hides the action button, so a used, unusable, used-up or empty coupon
     * offers no action.
     */
    private fun state(label: Int) {
        text(R.id.coupon_detail_state).setText(label)
        root.findViewById<View>(R.id.coupon_detail_button).visibility = View.GONE
    }

    override fun showCouponInfo(item: PhpCouponItem) {
        val c = item.coupon
        // The date range appears only when there is a start date, and a missing end date is
        // formatted from an empty string. For example, a description "A" with no start date gives
        // the info text "A", and a null description with no dates gives an empty text.
        val dates = if (c.use_start_date != null) presenter.formatDate(c.use_start_date!!) + " - " + presenter.formatDate(c.use_end_date ?: "") else ""
        text(R.id.coupon_detail_info).text = listOfNotNull(c.description, dates.ifEmpty { null }).joinToString("\n")
    }

    override fun showCouponDetail(item: PhpCouponItem) {
        text(R.id.coupon_detail_title).text = item.coupon.title
    }

    override fun updateCouponItem(item: PhpCouponItem) {
        showCouponInfo(item)
        // A held coupon gets the use button, and any other coupon gets the take button.
        if (item.coupon.user_take_status) showUseButton() else showTakeButton(item)
    }

    override fun showErrorMessage(message: String) {
        Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
    }

    override fun showUseButton() {
        // Does nothing until the presenter has a selected item.
        val item = presenter.selectedItem ?: return
        button(R.string.coupon_detail_use, UseCouponClickListener(this, item))
        // A held, unused coupon the shop lets members give away: "Give to a friend" opens the transfer.
        root.findViewById<View>(R.id.coupon_detail_transfer).visibility = if (item.coupon.transferable && !item.coupon.user_usage_status) View.VISIBLE else View.GONE
        // The listener is set even when the link is hidden; the transfer opens as a child dialog
        // fragment.
        root.findViewById<View>(R.id.coupon_detail_transfer).setOnClickListener {
            com.torlanix.module.coupon.uiv2.transfer.CouponTransferFragment.newInstance(app.shopconfig.AppConfig.getShopId(), item.coupon.id.toLong(), item.coupon.title)
                .show(childFragmentManager, "CouponTransferFragment")
        }
    }

    override fun showTakeButton(item: PhpCouponItem) {
        // This guard keeps a held coupon from being offered a second take.
        if (item.coupon.user_take_status) {
            showUseButton()
            return
        }
        button(R.string.coupon_detail_take, View.OnClickListener { presenter.takeCoupon(item) })
    }

    override fun showUsedCoupon() = state(R.string.coupon_detail_used)

    override fun showUnusableState() = state(R.string.coupon_detail_unusable)

    /**
     * These callbacks, and the other empty ones below, have no effect on this screen.
     */
    override fun showExclusiveBadge() {}

    override fun showTypeZeroCoupon() {}

    override fun showUsedUpCoupon() = state(R.string.coupon_detail_used_up)

    override fun showFamilyCoupon() {}

    override fun showEmptyState() = state(R.string.coupon_detail_empty)

    override fun showProgress() {
        root.findViewById<View>(R.id.coupon_detail_progress).visibility = View.VISIBLE
    }

    override fun hideProgress() {
        root.findViewById<View>(R.id.coupon_detail_progress).visibility = View.GONE
    }

    /**
     * Sharing reuses the same progress indicator as loading.
     */
    override fun dismissShareProgress() = hideProgress()

    override fun resetView() {}
}
