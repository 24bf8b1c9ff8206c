/*
 * Runs when the Normal service entry is picked. It first offers the fixed URL to the optional
 * banner handler, and otherwise switches the drop-down's page through ServiceSelectAction.
 */
package com.torlanix.px.service

import bannerservice.BannerServices
import com.torlanix.px.telremex.data.ServicePageWrapper
import app.retail.RetailStoreLoader

internal class OpenExternalServiceAction(
    private val view: ServiceDropDownView,
    private val wrapper: ServicePageWrapper,
    private val onSelected: (ServicePageWrapper) -> Unit
) : () -> Unit {

    override fun invoke() {
        val context = view.context
        RetailStoreLoader(context)

        // Falls back to a normal page switch when no banner handler resolves the link
        ServiceSelectAction(view, wrapper, onSelected).also { action ->
            val url =
                "https://box.shop.example?openExternalBrowser=1&utm_source=shopapp&utm_medium=channel"
            // If the handler is absent, or resolve or execute yields null, the elvis calls
            // action(), which runs view.selectPage with wrapper and onSelected.
            BannerServices.handler?.resolve(url)?.execute(context) ?: action()
        }
    }
}
