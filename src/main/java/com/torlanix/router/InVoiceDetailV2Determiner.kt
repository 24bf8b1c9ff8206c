/*
 * Builds a V2 invoice detail web route from a notification whose type maps to InvoiceV2.
 * createRoute splits CustomField1 on commas, uses its first value to choose a tsCode or tmCode
 * query, and then appends the shop id to a URL on the host given by GsonProvider.
 */
package com.torlanix.router

import android.content.Context
import app.routing.extras.WebRoutes
import app.util.OrderUrlMatcher
import com.torlanix.base.router.args.MyInvoiceDetailFragmentArgs
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import notification.NotifyTargetType
import kotlin.reflect.KClass
import determiner.NotifyDeterminer
import provider.GsonProvider

internal class InVoiceDetailV2Determiner private constructor() : NotifyDeterminer() {

    companion object {
        val instance = InVoiceDetailV2Determiner()
    }

    override fun targetClass(): KClass<*> {
        return NotifyMessage::class
    }

    override fun isMatch(target: Any): Boolean {
        val msg = target as NotifyMessage
        return NotifyTargetType.from(msg.TargetType) == NotifyTargetType.InvoiceV2
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        val msg = target as NotifyMessage

        // When the first value matches a key, at least three values are needed: the third becomes
        // the path after InvoiceDetail/, the first the code and the second the source.
        val invoice = msg.CustomField1.split(",")
        var invoiceString = ""
        // The "ts" check runs first, and "tm" is tried only if it fails. If neither matches,
        // invoiceString stays empty.
        if (OrderUrlMatcher.isKeyEqual(invoice[0], "ts")) {
            // For values a,b,c this gives c?tsCode=a&source=b.
            invoiceString = String.format("%s?tsCode=%s&source=%s", invoice[2], invoice[0], invoice[1])
        } else if (OrderUrlMatcher.isKeyEqual(invoice[0], "tm")) {
            invoiceString = String.format("%s?tmCode=%s&source=%s", invoice[2], invoice[0], invoice[1])
        }

        // The shop id is joined with & because invoiceString already opens the query with ?.
        val invoiceUrl = "https://" + GsonProvider.instance.host() + "/V2/Invoice/InvoiceDetail/" +
                invoiceString +
                "&shopId=" + GsonProvider.instance.shopId()
        return WebRoutes.createWebRoute(
            MyInvoiceDetailFragmentArgs(invoiceUrl).toBundle(),
            "com.torlanix.base.router.args.MyInvoiceDetailFragment"
        )
    }
}
