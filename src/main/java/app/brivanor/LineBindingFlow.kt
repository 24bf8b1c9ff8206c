package app.brivanor

import com.torlanix.data.model.brivanor.JoiningRewards
import com.torlanix.data.model.brivanor.LineJoiningRewardInfoData
import com.torlanix.data.model.brivanor.LineReward

import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import api.coroutines.PromotionApi
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.google.gson.annotations.SerializedName
import com.torlanix.R
import com.torlanix.brivanor.linebind.LineBindingEntryDialogFragment
import com.torlanix.brivanor.linebind.LineBindingPrivacyDialog
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import com.torlanix.data.model.brivanor.BindingLineMemberResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * LINE binding from the member zone: the host that joins the entry pop-up with the
 * joining reward ([LineBindingEntryDialogFragment]), the consent ([LineBindingPrivacyDialog]), the
 * LINE sign-in ([LineLoginButtonHandler], through the LINE stand-in), the bind call (a bound member's
 * zone reloads) and the result ([LineBindingResultHandler]).
 */
class LineBindingFlow(private val fragment: BrivaNorFragmentV3) {

    /** One joining reward: the coupon the member gets for binding LINE. */
    class JoiningReward(
        @SerializedName("Title") val title: String? = null,
        /** The coupon's discount type (LineDiscountTypeDef's code), amount and percent (ShowLineBindingDialogLambda). */
        @SerializedName("DiscountTypeDef") val discountTypeDef: Int? = null,
        @SerializedName("DiscountPrice") val discountPrice: java.math.BigDecimal? = null,
        @SerializedName("DiscountPercent") val discountPercent: java.math.BigDecimal? = null,
    )

    /**
     * Shows the zone's LINE binding entry while the member's LINE is not bound: the view model's check
     * (ViewModelRefreshLambda: the shop's switch, then the member's bound state; the fragment observes
     * the answer). [entry] is the fragment's own entry.
     */
    @Suppress("UNUSED_PARAMETER")
    fun refresh(entry: View) {
        ViewModelRefreshLambda(fragment)()
    }

    /**
     * The entry pop-up ([ShowLineBindingDialogLambda]), with the joining reward's coupon in its title
     * (written by its discount type) when there is one.
     */
    fun start() {
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            // The joining reward (LineJoiningRewardLoader: a failed read keeps an empty reward list).
            val context = fragment.requireContext()
            val appVersion = context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
            LineJoiningRewardLoader(false, fragment.viewModel, appVersion, java.util.Locale.getDefault().toLanguageTag()).load()
            fragment.viewModel.brivaNorInfo.value = BrivaNorInfo(fragment.viewModel.repo.cardStore.lineJoiningReward)
            // The reward's amount is written in the shop's currency, which the price helper holds.
            if (app.price.format.PriceFormatHelper.instance == null) app.price.format.PriceFormatHelper.init(fragment.requireContext())
            ShowLineBindingDialogLambda(fragment)(app.events.LineBindingDialogEvent)
        }
    }

    /** The consent pop-up; agreeing starts the LINE sign-in (LineBindingPrivacyConfirmAction, then the fragment's lineBindingConsent observer). */
    fun showConsent() {
        val dialog = LineBindingPrivacyDialog()
        dialog.onAgreeClick = LineBindingPrivacyConfirmAction(fragment, dialog)
        dialog.show(fragment.requireActivity().supportFragmentManager, "lineBindingPrivacyDialog")
    }

    /** Binds the member's LINE with the LINE access token (the view model's BindLineMemberLaunch); [onBound] shows the result. */
    fun bind(accessToken: String) {
        fragment.viewModel.bindLineMemberLaunch(accessToken)
    }

    /** The bind call's result: a bound member's zone reloads (no more LINE entry); the result handler shows the rest. */
    fun onBound(result: BindingLineMemberResult) {
        if (result == BindingLineMemberResult.Success || result == BindingLineMemberResult.SuccessWithoutCoupon ||
            result == BindingLineMemberResult.CouponTakenOver) {
            BrivaNorFragmentV3.reloadBrivaNor(fragment)
        }
        LineBindingResultHandler(fragment)(result)
    }
}
