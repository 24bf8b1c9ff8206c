/*
 * Handles a decoded scan result on the scanner activity. A product barcode opens the scan result
 * screen through the router. A URL may open in the wallet page. Any other outcome shows the rescan
 * dialog. A null result is ignored.
 */
package scan

import com.torlanix.base.router.args.ScanResultActivityArgs
import com.torlanix.nineyirouter.Router
import com.torlanix.scan.BarcodeScannerActivity
import com.garravio.sdk.wallet.WebLinkCheck
import app.shopconfig.AppConfig
import app.router.routes.ScanResultArgsInit
import app.scan.ScanResult
import app.wallet.WalletPage

/**
 * 根據掃描結果類型進行路由（跳轉頁面或提示錯誤）。
 */
class ScanResultHandler(private val activity: com.torlanix.scan.BarcodeScannerActivity) :
    kotlin.jvm.functions.Function1<ScanResult?, kotlin.Unit> {
    override fun invoke(result: ScanResult?) {
        if (result == null) return
        when (result) {
            is ScanResult.ProductBarcode -> {
                // The route carries the barcode in its args and a fixed request code set through
                // ScanRouteLambda. No completion callback is passed.
                val args = ScanResultActivityArgs(result.barcode)
                val meta = Router.build("com.torlanix.base.router.args.ScanResultActivity")
                meta.withInfo(ScanResultArgsInit(args))
                meta.withInfo(ScanRouteLambda)
                meta.routeWithCallback(activity, null)
            }

            is ScanResult.UrlString -> {
                // A URL opens only when both the wallet setting and the URL-open feature flag are
                // on. Otherwise it is treated like an unreadable scan and the rescan dialog
                // appears.
                if (AppConfig.shopConfig().settings().wallet().isEnabled() && AppConfig.featureFlags().isUrlOpenEnabled) {
                    // A URL for which WebLinkCheck.webUri returns null is not opened; the rescan dialog shows
                    // instead.
                    if (WebLinkCheck.webUri(result.url) != null) {
                        activity.cardDispatcher.value.navigate(WalletPage.OpenUrl(result.url))
                    } else {
                        BarcodeScannerActivity.showRescanDialog(activity)
                    }
                } else {
                    BarcodeScannerActivity.showRescanDialog(activity)
                }
            }

            is ScanResult.NoResult -> {
                BarcodeScannerActivity.showRescanDialog(activity)
            }
        }
    }
}
