/*
 * Builds the coupon selector page around a CouponSelectorViewModel made from a repository. The use
 * and apply buttons go to shared click listeners. Each LiveData stream on the view model is
 * observed for the view's lifetime and passed to a small lambda or setter: the loading spinner,
 * input clearing, dialogs, toasts, HTTP errors, the empty note and the list rows. loadCoupons
 * starts the first read once every observer is in place, and onDestroyView runs the dismiss step
 * before the view goes.
 */
package com.torlanix.module.shoppingcart.ui.checksalepage.couponselector

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import app.res.StringResources
import app.rx.ErrorHandler
import app.shoppingcart.couponselector.ClearInputEvent
import app.shoppingcart.couponselector.ClearInputLambda
import app.shoppingcart.couponselector.CouponSelectorRepository
import app.shoppingcart.couponselector.CouponSelectorViewModel
import app.shoppingcart.couponselector.CouponToastLambda
import app.shoppingcart.couponselector.DialogMessage
import app.shoppingcart.couponselector.HttpErrorLambda
import app.shoppingcart.couponselector.MessageDialogLambda
import app.shoppingcart.couponselector.OnDismissLambda
import app.shoppingcart.couponselector.ResultDialogLambda
import app.shoppingcart.couponselector.ToastMessage
import com.torlanix.R
import com.torlanix.data.model.cytero.DispatchCodeType
import kotlinx.coroutines.launch
import returncode.ReturnCode2
import shoppingcartdata.ShoppingCartDataHolder
import wrapper.ProductWrapper

/**
 * The cart's coupon selector, over the cart page: a code to type ("use"), the referral code in
 * use (remove), the member's coupons (tap to pick one) and "apply", which stores the choice in the
 * cart's selections, asks the cart to recalculate and goes back to it.
 */
class CouponSelectorFragment : Fragment() {

    lateinit var viewModel: CouponSelectorViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.coupon_selector_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val repository = CouponSelectorRepository(requireContext().applicationContext)
        // The view model needs a repository, so a factory is supplied. The provider keeps one
        // instance in this fragment's store, so after a configuration change the existing model is
        // returned and this factory is not called again. The repository holds the application
        // context, not the activity.
        viewModel = ViewModelProvider(this, object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T = CouponSelectorViewModel(repository) as T
        })[CouponSelectorViewModel::class.java]
        val input = view.findViewById<EditText>(R.id.coupon_selector_input)
        val list = view.findViewById<LinearLayout>(R.id.coupon_selector_list)
        val empty = view.findViewById<View>(R.id.coupon_selector_empty)
        view.findViewById<View>(R.id.coupon_selector_use).setOnClickListener(app.shoppingcart.couponselector.CouponClickListener(0, input, this))
        view.findViewById<View>(R.id.coupon_selector_apply).setOnClickListener(app.shoppingcart.couponselector.CouponSelectorClickListener(this, 0))

        // A null value counts as not loading.
        viewModel.loading.observe(viewLifecycleOwner) { view.findViewById<View>(R.id.coupon_selector_loading).visibility = if (it == true) View.VISIBLE else View.GONE }
        viewModel.clearInputEvent.observe(viewLifecycleOwner) { ClearInputLambda(this, input).invoke(it) }
        viewModel.dispatchMessage.observe(viewLifecycleOwner) { MessageDialogLambda(view).invoke(it) }
        viewModel.toastMessage.observe(viewLifecycleOwner) { CouponToastLambda(this, view).invoke(it) }
        viewModel.addToCartEvent.observe(viewLifecycleOwner) { ResultDialogLambda(this, view).invoke(it) }
        viewModel.httpErrorEvent.observe(viewLifecycleOwner) { HttpErrorLambda(this, view).invoke(it) }
        // The empty note is shown by its own event and hidden only when a list holds at least one
        // coupon; a list with only referral or check rows leaves it as it was. Every list emission
        // rebuilds all rows.
        viewModel.emptyStateEvent.observe(viewLifecycleOwner) { empty.visibility = View.VISIBLE }
        viewModel.wrappers.observe(viewLifecycleOwner) { rows ->
            list.removeAllViews()
            rows.forEach { list.addView(row(list, it)) }
            if (rows.any { it is ProductWrapper.CouponItem }) empty.visibility = View.GONE
        }
        viewModel.loadCoupons()
    }

    override fun onDestroyView() {
        // Runs whenever the view goes, including when Back pops the selector off the cart page,
        // and before the view is torn down.
        OnDismissLambda(viewModel).invoke()
        super.onDestroyView()
    }

    private fun row(parent: ViewGroup, wrapper: ProductWrapper): View {
        val row = LayoutInflater.from(parent.context).inflate(R.layout.coupon_selector_item, parent, false)
        val title = row.findViewById<TextView>(R.id.coupon_selector_item_title)
        val action = row.findViewById<TextView>(R.id.coupon_selector_item_action)
        // Tapping anywhere on a coupon row selects it by id, and a selected coupon shows the
        // selected label in place of its description. A referral row removes its code only from
        // its action text. Check and entry rows show a title and take no tap.
        when (wrapper) {
            is ProductWrapper.CouponItem -> {
                title.text = wrapper.name
                action.text = if (wrapper.isSelected) getString(R.string.coupon_selector_selected) else wrapper.description
                row.setOnClickListener { viewModel.select(wrapper.id) }
            }
            is ProductWrapper.ReferralCodeItem -> {
                title.text = getString(R.string.coupon_selector_referral_code, wrapper.code)
                action.text = getString(R.string.coupon_selector_remove)
                action.setOnClickListener { viewModel.removeReferralCode() }
            }
            is ProductWrapper.CheckItem -> title.text = wrapper.title
            is ProductWrapper.ProductWrapperEntry -> title.text = wrapper.title
        }
        return row
    }
}
