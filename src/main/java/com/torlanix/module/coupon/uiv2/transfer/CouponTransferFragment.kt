/*
 * A dialog that gives a coupon to another member by phone number, driven by
 * CouponTransferViewModel. onCreateView inflates the layout and gets a view model scoped to this
 * fragment. It fills the view model with a repository and with the shop id, coupon id and title
 * that newInstance put in the arguments. It also wires the Give and Close buttons. onViewCreated
 * then connects each LiveData of the view model to its handler for the view's lifetime, and loads
 * the countries unless they are already there. When the dialog goes away, dialogDismissCallback
 * runs.
 */
package com.torlanix.module.coupon.uiv2.transfer

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torlanix.R
import com.torlanix.module.coupon.uiv2.transfer.view.PhoneInputView
import coupon.transfer.ui.CountryListHandler
import coupon.transfer.ui.CouponTransferRepo
import coupon.transfer.ui.TicketSetupAction
import ticket.TicketData
import coupon.transfer.ui.TransferStateHandler
import coupon.transfer.ui.toObserver

/**
 * Gives a coupon of the member to another member by phone number: the country code (a tap opens
 * the country list), the number, Give (check, confirm, transfer) and Close. [dialogDismissCallback]
 * runs when the dialog closes (set to finish the screen after a transfer).
 */
class CouponTransferFragment : DialogFragment() {
    lateinit var viewModel: CouponTransferViewModel
    lateinit var phoneInputView: PhoneInputView
    /** The phone input under app.category.ui.SearchClickListener's name. */
    val inputView: PhoneInputView get() = phoneInputView
    /**
     * A plain field, so it is not kept in the fragment's saved state.
     */
    var dialogDismissCallback: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.coupon_transfer_fragment, container, false)
        phoneInputView = root.findViewById(R.id.coupon_transfer_phone_input)
        // The view model outlives view recreation, yet lines below assign its repo and arguments
        // again on each creation.
        viewModel = ViewModelProvider(this).get(CouponTransferViewModel::class.java)
        viewModel.repo = CouponTransferRepo(requireContext())
        viewModel.shopId = requireArguments().getInt(ARG_SHOP_ID)
        viewModel.couponId = requireArguments().getLong(ARG_COUPON_ID)
        // getString gives null when no title was stored, and TicketData then gets null.
        viewModel.ticket.value = TicketData(requireArguments().getString(ARG_TITLE))
        root.findViewById<View>(R.id.coupon_transfer_submit).setOnClickListener(app.category.ui.SearchClickListener(this, 1))
        root.findViewById<View>(R.id.coupon_transfer_close).setOnClickListener(coupon.transfer.ui.ClickDispatcher(this, 0))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each observer is bound to viewLifecycleOwner, so it stops with the view and is
        // registered again when the view is rebuilt.
        viewModel.selectableCountryList.observe(viewLifecycleOwner, CountryListHandler(this).toObserver())
        viewModel.state.observe(viewLifecycleOwner, TransferStateHandler(this).toObserver())
        viewModel.input.observe(viewLifecycleOwner) { phoneInputView.setInput(it) }
        viewModel.ticket.observe(viewLifecycleOwner, TicketSetupAction(view.findViewById(R.id.coupon_transfer_coupon)).toObserver())
        // countryList stays null until a load succeeds. After a rotation the kept list is reused,
        // and a failed load is tried again on the next view creation.
        if (viewModel.countryList.value == null) viewModel.loadCountries()
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dialogDismissCallback?.invoke()
    }

    companion object Factory {
        @JvmField
        val clinitTrigger = 0
        /**
         * The keys that newInstance writes and onCreateView reads back. Renaming one side alone
         * gives 0, 0L or a null title.
         */
        private const val ARG_SHOP_ID = "shopId"
        private const val ARG_COUPON_ID = "couponId"
        private const val ARG_TITLE = "couponTitle"

        /**
         * Create the fragment only through here: onCreateView calls requireArguments, which throws
         * when no arguments bundle was set.
         */
        @JvmStatic
        fun newInstance(shopId: Int, couponId: Long, title: String?): CouponTransferFragment =
            CouponTransferFragment().apply {
                arguments = Bundle().apply {
                    putInt(ARG_SHOP_ID, shopId)
                    putLong(ARG_COUPON_ID, couponId)
                    putString(ARG_TITLE, title)
                }
            }

        /** The e-coupon detail v2's form: the dialog for [target] (its title shown). */
        @JvmStatic
        fun newInstance(target: transfer.TransferTarget, shopId: Int, couponId: Long): CouponTransferFragment =
            newInstance(shopId, couponId, target.title)
    }
}
