/*
 * Fetches the shop's information in the view's coroutine scope and maps it through a Flowable into
 * a MultiLangShopInfo. It then draws the name, the HTML summary and one row per customer-service
 * contact. The coroutine ends with the view's lifecycle, and the Rx subscription is disposed in
 * onDestroyView.
 */
package com.torlanix.shopinformation

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import api.coroutines.ShopInformationFetch
import app.rx.ErrorHandler
import app.shopconfig.AppConfig
import com.torlanix.R
import com.torlanix.data.model.shopintroduction.CustomServiceType
import io.reactivex.disposables.Disposable
import kotlinx.coroutines.launch
import shopinformation.MultiLangShopInfo
import shopinformation.ShopInfoFlowableMapper

/**
 * The shop information (side menu "About us" / "Shop information"): the shop's name, its
 * multi-language summary and its customer-service contacts from the server; a phone contact opens
 * the dialler, an e-mail contact the mail app.
 */
class ShopInformationTabFragment : Fragment() {

    private var disposable: Disposable? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.shop_info_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Wording version 2 shows the shop-information title; any other value shows the "About us"
        // title.
        activity?.setTitle(if (AppConfig.wordingVersion == 2) R.string.sidebar_shop_info_wording_v2 else R.string.sidebar_item_aboutus)
        viewLifecycleOwner.lifecycleScope.launch {
            // Failures of the fetch or the mapping call are caught here; errors on the Flowable
            // reach ErrorHandler through the subscribe error callback.
            try {
                val info = ShopInformationFetch(AppConfig.getShopId(), AppConfig.getShopKey()).fetch()
                disposable = ShopInfoFlowableMapper().apply(info).subscribe({ show(it) }, ErrorHandler::handleError)
            } catch (e: Exception) {
                ErrorHandler.handleError(e)
            }
        }
    }

    private fun show(shopInfo: MultiLangShopInfo) {
        // Nothing is drawn when the result arrives after the view is gone.
        val view = view ?: return
        val data = shopInfo.info.data
        view.findViewById<TextView>(R.id.shop_info_name).text = data?.shopName
        view.findViewById<TextView>(R.id.shop_info_summary).text =
            HtmlCompat.fromHtml(shopInfo.multiLangShopSummary, HtmlCompat.FROM_HTML_MODE_COMPACT)
        val services = view.findViewById<LinearLayout>(R.id.shop_info_services)
        // Cleared first so that a second emission replaces the rows instead of adding to them.
        services.removeAllViews()
        data?.customerServiceList.orEmpty().forEach { service ->
            val row = TextView(requireContext())
            row.text = service.name
            row.setPadding(0, 24, 0, 24)
            // The contact's name is used as the address, so a phone contact named "0212345678"
            // becomes "tel:0212345678". Types other than Phone and Email give a plain row that
            // does nothing on tap.
            val uri = when (service.type) {
                CustomServiceType.Phone -> Uri.parse("tel:" + service.name)
                CustomServiceType.Email -> Uri.parse("mailto:" + service.name)
                else -> null
            }
            if (uri != null) {
                val action = if (service.type == CustomServiceType.Phone) Intent.ACTION_DIAL else Intent.ACTION_SENDTO
                // Opens the dialler for a phone contact and a new message for e-mail. When no app
                // handles the intent, the ActivityNotFoundException is only printed.
                row.setOnClickListener { try { startActivity(Intent(action, uri)) } catch (e: ActivityNotFoundException) { e.printStackTrace() } }
            }
            services.addView(row)
        }
    }

    override fun onDestroyView() {
        disposable?.dispose()
        super.onDestroyView()
    }
}
