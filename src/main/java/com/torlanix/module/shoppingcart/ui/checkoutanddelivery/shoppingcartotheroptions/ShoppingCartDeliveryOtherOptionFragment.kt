/*
 * Lists the delivery types from shop [mSetting]'s checkout info. Once the view exists, the
 * fragment wires the back and Done buttons and builds the adapter around a controller that reaches
 * the page through the host activity. It then makes one request, and the reply replaces the
 * adapter's rows. That request lives in [disposables], which onDestroyView clears, so a reply that
 * arrives after the view is gone is dropped. Both requireActivity casts need the host to be
 * ShoppingCartDeliveryOtherOptionActivity, or they throw ClassCastException.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import api.ShoppingCartApiClient
import app.callbacks.composeWithScheduler
import app.cart.IShoppingCartDataManager
import app.cart.ShoppingCartDataManager
import app.shopconfig.AppConfig
import app.ui.shared.DispatchingClickListener
import cart.delivery.OtherOptionBackClickListener
import com.torlanix.R
import delivery.DeliveryOtherOptionWrapper
import delivery.FragmentHolder
import io.reactivex.disposables.CompositeDisposable

/**
 * The checkout's delivery other options (the page
 * [ShoppingCartDeliveryOtherOptionActivity] hosts): every delivery type the server offers, the
 * chosen one checked; a tap picks another (app.ui.shared.MultiClickListener), Done
 * (app.ui.shared.DispatchingClickListener) writes the choice through [mIShoppingCartDataManager]
 * and closes, so the checkout's next read shows it.
 */
class ShoppingCartDeliveryOtherOptionFragment : Fragment() {

    lateinit var mAdapter: DeliveryOtherOptionAdapter
    var mIShoppingCartDataManager: IShoppingCartDataManager = ShoppingCartDataManager

    /** The shop whose cart the options are for. */
    var mSetting: Int = AppConfig.getShopId()

    private val disposables = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.otheroption_layout, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.otheroption_back)
            .setOnClickListener(OtherOptionBackClickListener(requireActivity() as ShoppingCartDeliveryOtherOptionActivity))
        // The host is passed as a FragmentHolder; in the shown activity its fragment property
        // reads back whatever fragment fills android.R.id.content, which is this one.
        mAdapter = DeliveryOtherOptionAdapter(ShoppingCartOtherOptionController(requireActivity() as FragmentHolder))
        val list = view.findViewById<RecyclerView>(R.id.otheroption_list)
        list.layoutManager = LinearLayoutManager(requireContext())
        list.adapter = mAdapter
        view.findViewById<View>(R.id.otheroption_done).setOnClickListener(DispatchingClickListener(this, 1))
        disposables.add(
            ShoppingCartApiClient.getService().getCheckoutInfo(mSetting)
                .composeWithScheduler()
                .subscribe({ response ->
                    val group = response.data?.shippingTypeGroup
                    // Clearing first makes each reply replace the rows rather than add to them.
                    // Each delivery type becomes one wrapper paired with the group's shipping
                    // profile type; with no data or no group the loop adds nothing.
                    mAdapter.wrapperList.clear()
                    group?.deliveryTypeList.orEmpty().forEach {
                        mAdapter.wrapperList.add(DeliveryOtherOptionWrapper(group?.shippingProfileTypeDef, it))
                    }
                    // An empty list shows one empty row.
                    if (mAdapter.wrapperList.isEmpty()) mAdapter.wrapperList.add(DeliveryOtherOptionWrapper(null, null))
                    mAdapter.notifyDataSetChanged()
                }, { app.rx.ErrorHandler.handleError(it) })
        )
    }

    override fun onDestroyView() {
        // clear, unlike dispose, leaves the container usable, so a recreated view can add its new
        // request to it.
        disposables.clear()
        super.onDestroyView()
    }
}
