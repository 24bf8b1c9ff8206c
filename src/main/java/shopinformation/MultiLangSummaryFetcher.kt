/*
 * Fetches a shop's multi-language summary text from the URL in its introduce data and emits it,
 * paired with that information, through a Flowable emitter. On success fetch emits once and
 * completes on the main dispatcher; on any thrown error it optionally reports it, then emits
 * fallbackInfo with an empty summary to the fallback emitter on the calling dispatcher.
 */
package shopinformation

import com.torlanix.base.api.AwsS3ApiClient
import com.torlanix.data.model.shopintroduction.ShopInformation
import errors.ErrorReporter
import io.reactivex.FlowableEmitter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MultiLangSummaryFetcher(
    private val reportErrors: Boolean,
    private val information: ShopInformation,
    private val emitter: FlowableEmitter<MultiLangShopInfo>,
    private val fallbackEmitter: FlowableEmitter<MultiLangShopInfo>,
    private val fallbackInfo: ShopInformation
) {

    /**
     * Loads the multi-language summary and emits it on the main thread.
     * On failure the fallback info is emitted with an empty summary.
     */
    suspend fun fetch() {
        try {
            val summaryUrl = information.data?.shopIntroduceData?.shopSummaryMulHtmlUrl
            // A null or blank URL, or a null fetch result, gives an empty summary.
            val summary = if (summaryUrl.isNullOrBlank()) {
                null
            } else {
                AwsS3ApiClient.fetchString(summaryUrl)
            } ?: ""

            withContext(Dispatchers.Main) {
                emitter.onNext(MultiLangShopInfo(information, summary))
                emitter.onComplete()
            }

        } catch (e: Throwable) {
            if (reportErrors) {
                ErrorReporter.report(e)
            }
            fallbackEmitter.onNext(MultiLangShopInfo(fallbackInfo, ""))
            fallbackEmitter.onComplete()
        }
    }
}
