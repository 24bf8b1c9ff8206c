/*
 * Runs the checkout page. onCreate builds a PaymentPresenter over a PaymentRepository whose cart
 * manager reads and writes this fragment's shoppingCart, and onResume asks it to load the
 * checkout. The presenter answers through the View callbacks here: loading, the pay-type and
 * delivery lists, dialogs and the pay hand-off. Row taps from CheckoutListView come back through
 * OnCheckoutListListener and are forwarded to the presenter or opened as dialogs and routes. The
 * presenter's disposables are cleared in onDestroy.
 */
package com.torlanix.module.shoppingcart.ui.checkoutanddelivery

import android.app.AlertDialog
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Toast
import app.offlinepay.CustomOfflinePayDeclarationFragment
import app.router.routes.PayLaterDeclarationRoute
import app.routing.extras.Router
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import com.torlanix.data.model.shoppingcart.v4.DeliveryType
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartData
import com.torlanix.data.model.shoppingcart.v4.ShoppingCartV4
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.CheckoutListView
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.checkoutlist.declaration.PayLaterDeclarationFragment
import com.torlanix.module.shoppingcart.ui.checkoutanddelivery.shoppingcartotheroptions.ShoppingCartDeliveryOtherOptionActivity
import payment.AppChecker
import payment.PayProcess
import payment.PayTypeWrapper
import payment.PaymentPresenter
import payment.PaymentRepository
import paytype.PayTypeDetails

/**
 * Checkout and delivery, shown from the cart: the pay types (CheckoutListView), the delivery
 * types with the other-options screen, and the pay button that starts the pay chain
 * ([PaymentPresenter]); what the server answers is opened (a pay app gets the hand-over intent).
 */
class ShoppingCartCheckoutAndDeliveryFragment : ActionBarFragment(), PaymentPresenter.View, CheckoutListView.OnCheckoutListListener {

    /**
     * Assigned in onCreate; as a lateinit, any read before that throws.
     */
    lateinit var mPresenter: PaymentPresenter

    /** The cart checkout pays for; the cart screen hands it over. */
    var shoppingCart: ShoppingCartV4 = ShoppingCartV4().apply { Data = ShoppingCartData() }

    /**
     * Set when the not-installed dialog opens and read by onConfirmClick; it stays null when no
     * checked row leads to a checkout request.
     */
    private var pendingAppPackage: String? = null
    private lateinit var checkoutList: CheckoutListView
    private lateinit var deliveryGroup: RadioGroup
    private lateinit var loading: View

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The manager closes over this fragment, so the repository always sees the current
        // shoppingCart, and a cart it sets replaces the one the cart screen handed over.
        val manager = object : PaymentRepository.ShoppingCartManager {
            override fun getShoppingCart(): ShoppingCartV4 = shoppingCart
            override fun setShoppingCart(cart: ShoppingCartV4) {
                shoppingCart = cart
            }
        }
        mPresenter = PaymentPresenter(this, PaymentRepository(manager), AppChecker(requireContext().applicationContext))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.shoppingcart_checkout_and_delivery_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        checkoutList = view.findViewById(R.id.checkout_list)
        checkoutList.listener = this
        deliveryGroup = view.findViewById(R.id.checkout_delivery_group)
        loading = view.findViewById(R.id.checkout_loading)
        view.findViewById<View>(R.id.checkout_delivery_other).setOnClickListener {
            // The other-option page works on this cart (app.cart.ShoppingCartDataManager).
            app.cart.ShoppingCartDataManager.cart = shoppingCart
            startActivity(Intent(requireContext(), ShoppingCartDeliveryOtherOptionActivity::class.java))
        }
        view.findViewById<View>(R.id.checkout_pay).setOnClickListener(login.bridge.ClickActionListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        // Read afresh each time, so a delivery type chosen in the other-options screen shows.
        mPresenter.loadCheckout()
    }

    override fun onDestroy() {
        mPresenter.disposableManager.disposables.clear()
        super.onDestroy()
    }

    override fun showLoading(show: Boolean) {
        // loading is assigned only in onViewCreated, so a call that comes before the view exists
        // is ignored instead of throwing on the lateinit.
        if (::loading.isInitialized) loading.visibility = if (show) View.VISIBLE else View.GONE
    }

    override fun showCheckout(payTypes: List<PayTypeWrapper>, details: PayTypeDetails?, deliveryTypes: List<DeliveryType>) {
        // With no view, the update is dropped; the list and the delivery group are only set once a
        // view has been created.
        if (view == null) return
        checkoutList.setPayTypes(payTypes, details)
        deliveryGroup.removeAllViews()
        for (type in deliveryTypes) {
            val button = RadioButton(requireContext())
            button.text = type.name
            // Disabled, so the delivery list here is display-only; the choice is made in the
            // other-options screen opened from checkout_delivery_other.
            button.isEnabled = false
            deliveryGroup.addView(button)
            // Checked after addView so the RadioGroup tracks it. If several types are selected,
            // each newly checked button unchecks the one before, so the last selected type stays
            // checked.
            button.isChecked = type.isSelected
        }
    }

    override fun showPaymentAppInvalid(payType: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.checkout_pay_app_invalid, payType))
            .setPositiveButton(android.R.string.ok, quanelor.PayAppLaunchClickListener(this, 1))
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    override fun showPaymentAppNotInstalled(payTypeName: String, appName: String) {
        // The package comes from the first checked pay-type row: its statisticsTypeDef becomes a
        // StatisticsTypeDef, and the presenter's checkout request for it gives appPackage. Any
        // null step leaves the package null.
        pendingAppPackage = mPresenter.payTypes.firstOrNull { it.isChecked }?.displayPayType?.statisticsTypeDef
            ?.let { com.torlanix.data.model.shoppingcart.v4.StatisticsTypeDef.from(it) }
            ?.let { mPresenter.getCheckoutRequest(it)?.appPackage }
        AlertDialog.Builder(requireContext())
            .setMessage(getString(R.string.checkout_pay_app_not_installed, payTypeName, appName))
            .setPositiveButton(android.R.string.ok) { _, _ -> onConfirmClick() }
            .setNegativeButton(android.R.string.cancel, null)
            .show()
    }

    /** The not-installed dialog's confirm: the pay app's store page. */
    fun onConfirmClick() {
        // With no package captured, confirming does nothing.
        val appPackage = pendingAppPackage ?: return
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=$appPackage")))
    }

    override fun showOverweight(weightLimit: String, giftTitles: List<String>, listener: DialogInterface.OnClickListener) {
        // Gift titles go one per line under the message, and an empty list adds nothing; for
        // example, ["A","B"] appends "\nA\nB".
        val gifts = if (giftTitles.isEmpty()) "" else "\n" + giftTitles.joinToString("\n")
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.checkout_overweight_title)
            .setMessage(getString(R.string.checkout_overweight_message, weightLimit) + gifts)
            .setPositiveButton(android.R.string.ok, listener)
            .show()
    }

    override fun openPayProcess(process: PayProcess) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(process.url))
        // Only an "App" process is pinned to its package, so that app receives the URL; any other
        // type goes to whatever app handles the URL.
        if (process.type == "App") intent.setPackage(process.packageName)
        startActivity(intent)
    }

    override fun showPayProcessFailed(message: String?) {
        // A null message falls back to the generic failure text.
        Toast.makeText(requireContext(), message ?: getString(R.string.checkout_pay_process_failed), Toast.LENGTH_SHORT).show()
    }

    override fun onPayTypeSelected(index: Int, promotionId: Long) {
        mPresenter.selectPayType(index, promotionId)
    }

    override fun onBanksClick(banks: List<String>) {
        // The banks show as a plain list with no item listener, only for reading.
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.checkout_banks_title)
            .setItems(banks.toTypedArray(), null)
            .show()
    }

    override fun onChannelChecked(channelKey: String) {
        // The key is only stored on the presenter; nothing is reloaded here.
        mPresenter.channelKey = channelKey
    }

    override fun onDeclarationClick(declaration: String) {
        // The route carries the declaration and the index of the pay-type row it belongs to.
        val index = mPresenter.payTypes.indexOfFirst { it.displayPayType.declaration == declaration }
        // indexOfFirst gives the first row with an equal declaration, or -1 when none matches, and
        // that value is passed on unchanged.
        val route = Router.route(PayLaterDeclarationRoute.key)
        route.configureArgs(app.router.routes.PayLaterDeclarationArgsInit(com.torlanix.base.router.args.PayLaterDeclarationFragmentArgs(declaration), index))
        route.start(requireContext(), null)
    }

    override fun onOfflinePayInfoClick() {
        // The offline declaration takes over this fragment's own container, found from the parent
        // view's id, and the back stack entry brings checkout back.
        val container = (requireView().parent as ViewGroup).id
        parentFragmentManager.beginTransaction()
            .replace(container, CustomOfflinePayDeclarationFragment())
            .addToBackStack(null)
            .commit()
    }

    companion object {
        const val GOOGLE_PAY_PACKAGE = "com.google.android.apps.walletnfcrel"
    }
}
