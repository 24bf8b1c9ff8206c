package com.torlanix.brivanor.v3

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import app.brivanor.BrivaNorLoadAction
import app.brivanor.BrivaNorMapper
import app.brivanor.InviteCodeNavLambda
import app.brivanor.PointSwapOpener
import zonedata.MemberZoneWrapper
import zoneitems.BrivaNorItem
import app.brivanor.BrivaNorViewModelFactory
import app.brivanor.BrivaNorViewModelV3
import app.prefs.ContextPrefs
import com.torlanix.R
import datasaver.CardStore
import models.LoadingEvent
import app.brivanor.BrivaNorNavigationHandler
import app.brivanor.LineBindingFlow
import com.linecorp.linesdk.LoginDelegate
import app.state.BrivaNorEvent
import java.text.NumberFormat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.brivanor.BrivaNorAdapter
import app.brivanor.ItemSelectForwarder
import itemdata.DeliveryCountData
import itemdata.FooterItem
import itemdata.MemberZoneDashboardData
import items.MemberZoneDataItem

/**
 * The member zone, the bottom navigation's member tab: the host that joins
 * [BrivaNorViewModelV3] (the member calls in their two stages) and its load action, and shows what
 * the calls answered: the member, tier, loyalty points, default card and delivery count, with the
 * settings entry. The delivery count, the dashboard and the shop's custom links are the rows of
 * [BrivaNorAdapter].
 */
class BrivaNorFragmentV3 : Fragment() {

    lateinit var viewModel: BrivaNorViewModelV3

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.brivanor_fragment_v3, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bundle = savedInstanceState
        viewModel = ViewModelProvider(this, BrivaNorViewModelFactory(ContextPrefs(requireContext())))[BrivaNorViewModelV3::class.java]
        photoHelper = app.brivanor.MemberPhotoHost.join(this, viewModel, view.findViewById(R.id.brivanor_photo))
        viewModel.eventBus.observe(viewLifecycleOwner) { event ->
            if (event is LoadingEvent) {
                app.brivanor.ProgressBarVisibilityLambda(this)(event)
                if (!event.isLoading) view.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.brivanor_swipe_refresh).isRefreshing = false
            }
        }
        viewModel.errorEvent.observe(viewLifecycleOwner) {
            view.findViewById<TextView>(R.id.brivanor_error).visibility = View.VISIBLE
        }
        viewModel.wrapperLiveData.observe(viewLifecycleOwner) { show(view, it) }
        view.findViewById<RecyclerView>(R.id.brivanor_list).apply {
            layoutManager = LinearLayoutManager(requireContext())
            isNestedScrollingEnabled = false
            adapter = this@BrivaNorFragmentV3.adapter
        }
        adapter.onSimpleItemClick = { sp.ActivityUtils.openUrl(requireContext(), it.data?.url, true) }
        val navigation = BrivaNorNavigationHandler(this)
        view.findViewById<View>(R.id.brivanor_setting).setOnClickListener { navigation(BrivaNorEvent.OpenSettings) }
        view.findViewById<View>(R.id.brivanor_coupon).setOnClickListener { navigation(BrivaNorEvent.OpenCouponList) }
        view.findViewById<View>(R.id.brivanor_line_binding).setOnClickListener { navigation(BrivaNorEvent.OpenLineBinding) }
        view.findViewById<View>(R.id.brivanor_invite_code).setOnClickListener { mapper?.let { InviteCodeNavLambda(it)(requireContext()) } }
        view.findViewById<View>(R.id.brivanor_point_swap).setOnClickListener { mapper?.let { PointSwapOpener(it)(requireContext()) } }
        view.findViewById<View>(R.id.brivanor_nft).setOnClickListener { mapper?.let { app.brivanor.NftListNavLambda(it)(requireContext()) } }
        view.findViewById<View>(R.id.brivanor_logout).setOnClickListener { app.brivanor.LogoutClickHandler(this)(it) }
        view.findViewById<View>(R.id.brivanor_card).setOnClickListener {
            com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment().show(childFragmentManager, com.torlanix.brivanor.barcode.membarcode.MemberBarCodeDialogFragment.TAG)
        }
        view.findViewById<View>(R.id.brivanor_drate_ra).setOnClickListener {
            com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog().apply { callback = DrateRaSavedCallback(app.brivanor.DrateRaListener(this@BrivaNorFragmentV3)) }
                .show(childFragmentManager, "UpdateDrateRaDialog")
        }
        // The zone's load and refresh (BrivaNorLoadLambda, BrivaNorRefreshLambda); a failed load's retry (RetryLambda).
        viewModel.memberZoneLoadEvent.observe(viewLifecycleOwner) { app.brivanor.BrivaNorLoadLambda(this)(it) }
        viewModel.memberZoneRefreshEvent.observe(viewLifecycleOwner) { app.brivanor.BrivaNorRefreshLambda(this)(it) }
        val swipe = view.findViewById<androidx.swiperefreshlayout.widget.SwipeRefreshLayout>(R.id.brivanor_swipe_refresh)
        swipe.setOnRefreshListener { viewModel.memberZoneRefreshEvent.value = models.MemberZoneRefreshEvent }
        view.findViewById<View>(R.id.brivanor_error).setOnClickListener {
            it.visibility = View.GONE
            app.brivanor.RetryLambda(this)()
        }
        // LINE binding: the shop's switch, then whether the member is bound (OnBooleanLaunchLambda, LineBindingCollector).
        viewModel.lineBindingEnabled.observe(viewLifecycleOwner) { app.brivanor.OnBooleanLaunchLambda(this)(it) }
        viewModel.showLineBinding.observe(viewLifecycleOwner) {
            view.findViewById<View>(R.id.brivanor_line_binding).visibility = if (it) View.VISIBLE else View.GONE
        }
        // The consent agreed (LineBindingPrivacyConfirmAction): the LINE sign-in with the login settings' channel id.
        viewModel.lineBindingConsent.observe(viewLifecycleOwner) { agreed ->
            if (agreed == true) {
                viewModel.lineBindingConsent.value = false
                app.brivanor.LineLoginButtonHandler(this)(viewModel.lineChannelId.value ?: "")
            }
        }
        viewModel.lineBindingResult.observe(viewLifecycleOwner) { result -> if (result != null) LineBindingFlow(this).onBound(result) }
        loadNetworkData()
    }

    override fun onDestroyView() {
        view?.findViewById<RecyclerView>(R.id.brivanor_list)?.adapter = null
        super.onDestroyView()
    }

    /** The zone's progress bar (ProgressBarVisibilityLambda). */
    val progressBar: View get() = requireView().findViewById(R.id.brivanor_progress)

    /** The state the zone was restored with; only a zone opened anew runs the open-card checks (BrivaNorLoadLambda). */
    var bundle: Bundle? = null

    /** Whether the member has a carrier code (BrivaNorLoadLambda). */
    var isCarrierCodeSet = false

    /** Loads the zone: the open-card checks, LINE binding, then the member calls (BrivaNorLoadLambda). */
    fun loadNetworkData() {
        viewModel.memberZoneLoadEvent.value = models.MemberZoneLoadEvent
    }

    /** Reloads the member calls and the LINE binding entry (BrivaNorLoadLambda, BrivaNorRefreshLambda). */
    fun refreshBrivaNor() = reloadBrivaNor(this)

    /** A member who has not opened a card yet goes to the member binding form (BrivaNorLoadLambda). */
    fun navigateToOpenCard() {
        contextaction.ActivityLauncher.of(com.torlanix.brivanor.memberbinding.MemberBindingFragment::class.java).launch(requireActivity())
    }

    /** The member photo's picker (PhotoOptionSelectedAction). */
    lateinit var photoHelper: app.brivanor.BrivaNorPhotoPicker

    /** The mapper of the last answers; the zone's links go through it. */
    var mapper: BrivaNorMapper? = null

    /** The zone's rows. */
    val adapter = BrivaNorAdapter()

    private fun show(view: View, store: CardStore) {
        mapper = BrivaNorMapper(MemberZoneWrapper(store.crmMemberTierData), requireContext())
        val forward = ItemSelectForwarder(adapter)
        val openLink = object : BrivaNorItem.Callback {
            override fun onItemClick(item: BrivaNorItem) = forward(item)
        }
        val shipping = store.shippingStatus?.data
        val rows = ArrayList<MemberZoneDataItem>()
        // The member card (MemberCardViewHolder): the tier's card picture when CRM is on; a tap opens the barcode dialog.
        val crmOn = requireContext().getSharedPreferences("com.torlanix.shopapp.ShopContractSettingUtils", android.content.Context.MODE_PRIVATE)
            .getBoolean("com.torlanix.shopapp.iscrmenabled", false)
        rows.add(items.CardItem(crmOn, store.crmMemberTierData?.Data))
        rows.add(DeliveryCountData(shipping?.waitingToShipCount ?: 0, shipping?.shippingCount ?: 0, shipping?.arrivedCount ?: 0))
        rows.add(MemberZoneDashboardData(store.displaySettings, store.displaySettings.isEnableMembershipCard) {})
        // Loyalty and stamp points with the favourite store (BrivaNorInfoViewHolder).
        rows.add(itemdata.MemberZoneLoyaltyInfoData(store.totalBalancePoint?.totalBalancePoint, store.displaySettings, null,
            store.displaySettings.isEnableStampPoint, store.personalInfo.stampCount, store.vipMemberData?.datum?.vipMemberInfo))
        store.customLinks?.let { BrivaNorMapper.filterPersonalSections(it, openLink) }?.let { rows.addAll(it) }
        // The member's promotions, while one of them runs (PromotionDiscountViewHolder).
        val now = System.currentTimeMillis()
        store.promotionDiscount?.takeIf { d -> d.data.promotionList.any { it.startDateTime.timeLong < now && it.endDateTime.timeLong > now } }
            ?.let { rows.add(itemdata.PromotionDiscountData(getString(R.string.brivanor_promotion_title), "", it)) }
        rows.add(FooterItem())
        adapter.items = rows
        adapter.notifyDataSetChanged()
        val numbers = NumberFormat.getIntegerInstance()
        val info = store.vipMemberData?.datum
        view.findViewById<TextView>(R.id.brivanor_member_name).text = info?.vipMemberInfo?.fullName ?: ""
        val member = info?.vipMemberInfo
        if (!member?.employeeReferralCode.isNullOrEmpty()) {
            val nameView = view.findViewById<TextView>(R.id.brivanor_member_name)
            nameView.setOnLongClickListener(app.ui.shared.EmployeeReferralLongClickListener(app.ui.shared.MemberController(nameView),
                memberdata.VipMemberItem(memberdata.VipMemberItem.Employee(member?.employeeName, member?.employeeCode, member?.employeeReferralCode))))
        }
        view.findViewById<TextView>(R.id.brivanor_member_tier).text = info?.vipMember?.memberCardName ?: ""
        // The VIP row's spending detail (ConsumeDetailClickListener): the record with its spending, the CRM tier and settings.
        store.vipMemberData?.tradesInfo = store.tradesSummary?.data
        view.findViewById<TextView>(R.id.brivanor_consume_detail).apply {
            visibility = if (store.vipMemberData != null) View.VISIBLE else View.GONE
            setOnClickListener(app.ui.shared.ConsumeDetailClickListener(this@BrivaNorFragmentV3,
                memberdata.VipMemberItem(memberdata.VipMemberItem.Employee(member?.employeeName, member?.employeeCode, member?.employeeReferralCode),
                    store.vipMemberData, store.crmMemberTierData?.Data, store.displaySettings, crmOn)))
        }
        // With the shop's CRM tier, the tier opens the member level page (MemberLevelFragment).
        if (mapper?.isCrmTierVisible == true) view.findViewById<TextView>(R.id.brivanor_member_tier).setOnClickListener {
            com.torlanix.nineyirouter.Router.build("com.torlanix.brivanor.v2.level.MemberLevelFragment").routeWithCallback(requireActivity(), null)
        }
        view.findViewById<TextView>(R.id.brivanor_loyalty_point).text =
            getString(R.string.brivanor_zone_loyalty_points, store.totalBalancePoint?.let { numbers.format(it.totalBalancePoint) } ?: "-")
        val card = store.personalInfo.cardSummary
        view.findViewById<TextView>(R.id.brivanor_card).text =
            if (card == null) "" else getString(R.string.brivanor_zone_card, card.code, store.personalInfo.point?.let { numbers.format(it) } ?: "-")
    }

    /** The LINE sign-in's result router (LineLoginButtonHandler). */
    val lineLoginDelegate: Lazy<LoginDelegate?> = lazy { LoginDelegate.Factory.create() }

    /** Whether the member has saved an invoice carrier code (DrateRaListener). */
    var drateRaPresent = false

    /** Shows on the carrier code entry whether a code is saved. */
    fun refreshDrateRa() {
        view?.findViewById<TextView>(R.id.brivanor_drate_ra)?.text = getString(if (drateRaPresent) R.string.dratera_entry_saved else R.string.dratera_entry)
    }

    companion object {
        /** An amount of the spending detail with the currency's symbol (ConsumeDetailClickListener); null counts as zero. */
        @JvmStatic
        fun formatAmount(amount: java.math.BigDecimal?): String =
            app.price.format.PriceFormatHelper.toDisplay(amount).apply { showCurrencySymbol = true }.toString()

        /** The spending detail's member information rows: the member's level and number, those the record has. */
        @JvmStatic
        fun getMemberDetailItems(data: com.torlanix.data.model.brivanor.VipMemberData?): List<com.torlanix.brivanor.models.MemberDetailItem> {
            val context = app.callbacks.AppContextHolder.context
            val member = data?.vipMember ?: return emptyList()
            return listOfNotNull(
                member.memberCardName?.takeIf { it.isNotEmpty() }?.let { com.torlanix.brivanor.models.MemberDetailItem(context.getString(R.string.brivanor_consumedetail_member_level), it) },
                member.memberCode?.takeIf { it.isNotEmpty() }?.let { com.torlanix.brivanor.models.MemberDetailItem(context.getString(R.string.brivanor_consumedetail_member_code), it) },
            )
        }

        /** The LINE entry pop-up's "Bind" (RefreshAndDismissLambda): the consent, then the LINE sign-in. */
        @JvmStatic
        fun onLineBindingEntryConfirmed(fragment: BrivaNorFragmentV3) {
            LineBindingFlow(fragment).showConsent()
        }

        /** Reloads the zone: the member calls and the LINE binding entry (LineBindingPopupDismissAction). */
        @JvmStatic
        fun reloadBrivaNor(fragment: BrivaNorFragmentV3) {
            BrivaNorLoadAction(fragment)(true)
            fragment.view?.let { LineBindingFlow(fragment).refresh(it.findViewById(R.id.brivanor_line_binding)) }
        }

        /**
         * A LINE binding result pop-up (LineBindingResultHandler): an empty title hides
         * the title; [reloadOnOk] reloads the zone on OK (the member is bound); [showNegative] adds
         * the second button.
         */
        @JvmStatic
        fun showDialog(fragment: BrivaNorFragmentV3, title: String, msg: String, btnText: String, reloadOnOk: Boolean, showNegative: Boolean) {
            val popup = com.torlanix.brivanor.linebind.LineBindingResultPopup()
            popup.arguments = Bundle().apply {
                putString("com.torlanix.title.text", title)
                putString("com.torlanix.subtitle.text", msg)
                putString("com.torlanix.show.positive.btn.text", btnText)
                putBoolean("com.torlanix.show.negative.btn", showNegative)
            }
            popup.onPositiveClick = app.brivanor.LineBindingPopupDismissAction(reloadOnOk, fragment, popup)
            popup.show(fragment.requireActivity().supportFragmentManager, "lineBindingResultPopup")
        }
    }

    /**
     * After [listener] has taken the saved carrier code, the "saved" pop-up shows it; its
     * confirm shows the code's card (DrateRaDialogFragment), its cancel only closes.
     */
    inner class DrateRaSavedCallback(private val listener: com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog.Callback) :
        com.torlanix.brivanor.barcode.dratera.UpdateDrateRaDialog.Callback {
        override fun onCodeSaved(code: String) {
            listener.onCodeSaved(code)
            val args = android.os.Bundle().apply { putString(com.torlanix.brivanor.barcode.dratera.FinishedUpdateDrateRaDialog.ARG_CODE, code) }
            com.torlanix.brivanor.barcode.dratera.FinishedUpdateDrateRaDialog().apply {
                arguments = args
                callback = object : com.torlanix.brivanor.barcode.dratera.FinishedUpdateDrateRaDialog.Callback {
                    override fun onConfirm() {
                        com.torlanix.brivanor.barcode.dratera.DrateRaDialogFragment().apply { arguments = args }
                            .show(this@BrivaNorFragmentV3.childFragmentManager, com.torlanix.brivanor.barcode.dratera.DrateRaDialogFragment.TAG)
                    }

                    override fun onCancel() = Unit
                }
            }.show(childFragmentManager, com.torlanix.brivanor.barcode.dratera.FinishedUpdateDrateRaDialog.TAG)
        }
    }

    /** Opens wallet pages for DismissLoadingLambda; none until a wallet handler is given. */
    var pageNavigator: app.wallet.CardDispatcher? = null
}
