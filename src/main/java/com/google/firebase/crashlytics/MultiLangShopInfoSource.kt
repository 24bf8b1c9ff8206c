package com.google.firebase.crashlytics

import com.torlanix.data.model.shopintroduction.ShopInformation
import io.reactivex.FlowableEmitter
import io.reactivex.FlowableOnSubscribe
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import shopinformation.MultiLangShopInfo
import shopinformation.MultiLangSummaryFetcher

/**
 * Emits [info] with its multi-language summary (shopinformation.ShopInfoFlowableMapper): the
 * summary is loaded in the background by [MultiLangSummaryFetcher]; a failure emits the info with
 * an empty summary.
 */
class MultiLangShopInfoSource(private val info: ShopInformation) : FlowableOnSubscribe<MultiLangShopInfo> {
    override fun subscribe(emitter: FlowableEmitter<MultiLangShopInfo>) {
        @Suppress("OPT_IN_USAGE")
        GlobalScope.launch(Dispatchers.IO) {
            MultiLangSummaryFetcher(true, info, emitter, emitter, info).fetch()
        }
    }
}
