/*
 * Builds an invoice detail web route from a notification whose type maps to Invoice. createRoute
 * splits CustomField1 on commas and fills five placeholders in an invoice URL, using the host and
 * shop id from GsonProvider.
 */
package com.torlanix.router

import android.content.Context
import app.routing.extras.WebRoutes
import com.torlanix.base.router.args.MyInvoiceDetailFragmentArgs
import com.torlanix.data.model.NotifyMessage
import com.torlanix.nineyirouter.RouteMeta
import notification.NotifyTargetType
import kotlin.reflect.KClass
import determiner.NotifyDeterminer
import provider.GsonProvider

internal class InVoiceDetailDeterminer private constructor() : NotifyDeterminer() {

    companion object {
        val instance = InVoiceDetailDeterminer()
    }

    override fun targetClass(): KClass<*> {
        return NotifyMessage::class
    }

    override fun isMatch(target: Any): Boolean {
        val msg = target as NotifyMessage
        return NotifyTargetType.from(msg.TargetType) == NotifyTargetType.Invoice
    }

    override fun createRoute(context: Context, target: Any): RouteMeta {
        // CustomField1 needs at least five comma-separated values in the order ts, tid, sid, seq,
        // src. With fewer, indexing throws IndexOutOfBoundsException; extra values are ignored.
        val invoice = (target as NotifyMessage).CustomField1.split(",")
        val invoiceUrlFormat = "https://" + GsonProvider.instance.host() + "/Invoice/Invoice?shopId=" +
                GsonProvider.instance.shopId() + "&ts=%s&tid=%s&sid=%s&seq=%s&src=%s&"
        // For CustomField1 "1,2,3,4,5", the query tail becomes ts=1&tid=2&sid=3&seq=4&src=5&,
        // including the trailing ampersand from the format.
        val invoiceUrl = String.format(
            invoiceUrlFormat,
            invoice[0],
            invoice[1],
            invoice[2],
            invoice[3],
            invoice[4]
        )

        return WebRoutes.createWebRoute(
            MyInvoiceDetailFragmentArgs(invoiceUrl).toBundle(),
            "com.torlanix.base.router.args.MyInvoiceDetailFragment"
        )
    }
}
