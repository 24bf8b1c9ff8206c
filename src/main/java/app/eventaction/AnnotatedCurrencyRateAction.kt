/*
 * Receives currency rate data from the web bridge and stores it in the language preferences as a
 * rate map. The outer class reads the bridge method and event name from the BridgeEvent annotation
 * on CurrencyRateData. It forwards every handler call to the nested CurrencyRateAction, which does
 * the parsing and the storing. Both classes return null from handle, so nothing goes back to the
 * caller.
 */
package app.eventaction

import com.torlanix.data.model.currencyrate.CurrencyExchangeRate
import app.util.AppLogger
import jsdata.CurrencyRateData
import locale.LocaleMapProvider
import locale.LanguagePreferences
import tech.cherri.tpdirect.exception.TPDEasyWalletException
import bridge.BridgeEvent as JsMethod
import ui.JsMethodHandler
import executor.BridgeExecutor as WebTaskDispatcher

class AnnotatedCurrencyRateAction(localeConfig: LanguagePreferences) : JsMethodHandler<CurrencyRateData> {
    /**
     * If CurrencyRateData carries no BridgeEvent annotation, null is passed in and both method and
     * eventName stay null.
     */
    private val currencyRateAction: CurrencyRateAction = CurrencyRateAction(
            CurrencyRateData::class.annotations.filterIsInstance(JsMethod::class.java).firstOrNull(),
            localeConfig)

    override val method get() = currencyRateAction.method

    override val eventName get() = currencyRateAction.eventName

    @Throws(TPDEasyWalletException::class)
    override fun execute(json: String?, taskId: String?): String? {
        // The nested action does not override execute, so this runs the JsMethodHandler
        // implementation on it.
        return currencyRateAction.execute(json, taskId)
    }

    override fun parse(json: String): CurrencyRateData {
        return currencyRateAction.parse(json)
    }

    override fun handle(data: CurrencyRateData?, taskId: String?): String? {
        // The nested result is dropped, and null is returned either way.
        currencyRateAction.handle(data, taskId)

        return null
    }

    override fun bindExecutor(executor: WebTaskDispatcher) {
        currencyRateAction.bindExecutor(executor)
    }

    class CurrencyRateAction(
            annotation: JsMethod?,
            private val localeConfig: LanguagePreferences
    ) : JsMethodHandler<CurrencyRateData> {
        override val method = annotation?.method
        override val eventName = annotation?.eventName

        override fun parse(json: String): CurrencyRateData {
            return com.google.android.exoplayer2.offline.JsBridgeJson.fromJson(json, "json", json, CurrencyRateData::class.java)
        }

        override fun handle(data: CurrencyRateData?, taskId: String?): String? {
            // Null data skips everything and leaves the stored rates untouched.
            data?.let {
                try {
                    // Each incoming rate becomes one CurrencyExchangeRate with the same code, rate
                    // and update time, and an empty list gives an empty list.
                    val rates = it
                            .rates
                            .map { rate ->
                                CurrencyExchangeRate(
                                        rate.currencyCode,
                                        rate.rate,
                                        rate.updateTime
                                )
                            }

                    val rateMap = LocaleMapProvider.toRateMap(rates)

                    // The assignment comes last, so an exception while mapping or converting
                    // leaves the previous rates in place.
                    localeConfig.currencyRates = rateMap
                } catch (e: Exception) {
                    e.printStackTrace()
                    AppLogger.getInstance().recordException(e)
                }
            }

            return null
        }

        override fun bindExecutor(executor: WebTaskDispatcher) {
            // Nothing to bind for this action.
        }
    }
}
