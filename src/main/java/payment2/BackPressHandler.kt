package payment2

import app.brivanor.NoOpClickListener
import app.res.StringResources
import app.util.OrderUrlMatcher
import backpress.BackPressListener
import app.callbacks.StringRes2
import app.ui.dialog2.MessageUtils
import settings.MemberZoneSettingActivityConfig
import app.shoppingcart.interop.ClearHistoryAction
import app.shoppingcart.interop.CurrentUrlReference
import app.shoppingcart.interop.LoadUrlAction6

/**
 * Handles back-press logic for the WeChat Pay page.
 *
 * Uses the [CurrentUrlReference] to obtain the current URL at the time of back press.
 * If the current URL is the pay ready page, checks whether a result URL has been
 * received (via [WeChatPayProcessor.result]):
 * - If result is empty -> show an alert asking whether to leave.
 * - If result is present -> load the result URL and clear page history.
 */
class BackPressHandler(
    private val getCurrentUrl: CurrentUrlReference,
    private val processor: WeChatPayProcessor,
    private val loadUrl: LoadUrlAction6,
    private val clearHistory: ClearHistoryAction
) : BackPressListener {

    /**
     * @return true if the back press was handled, false otherwise.
     */
    override fun handleBackPress(): Boolean {
        // The URL is read at the time of the back press, not when the handler is built.
        val url = getCurrentUrl()
        if (OrderUrlMatcher.isPayReadyUrl(url)) {
            // An empty result means no return URL has come from the bridge yet, so leaving the
            // page needs confirmation.
            if (processor.result.isEmpty()) {
                val context = processor.activity
                val message = context.getString(StringResources.pay_ready_back_press_msg)
                val okText = context.getString(StringRes2.ok)
                // The positive action is a MemberZoneSettingActivityConfig built with the context
                // and 1; cancel does nothing.
                val positiveListener = MemberZoneSettingActivityConfig(context, 1)
                val cancelText = context.getString(StringRes2.cancel)
                MessageUtils.showAlertDialog(context, null, message, positiveListener, okText, NoOpClickListener(), cancelText)
            } else {
                loadUrl(processor.result)
                // History is cleared after loading so back cannot return to the pay ready page.
                clearHistory()
            }
            // Every pay ready URL is handled here whether or not a result exists, so the default
            // back behaviour never runs for it.
            return true
        }

        // The match result is ignored, so order detail URLs still fall through to false.
        OrderUrlMatcher.isOrderDetailUrl(url)

        return false
    }
}
