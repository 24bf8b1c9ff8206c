package app.deeplink

import android.webkit.WebView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import callback.LoadingView
import com.torlanix.nineyirouter.RouteFactory
import webview.UrlHandler

/**
 * The checkout failed for lack of stock (`err=NoSpace`): the page's loading view ([sdk]) is
 * hidden, the store stock query opens so the shopper can find the goods elsewhere, and the page
 * closes.
 */
class StockListState : UrlHandler {
    var sdk: LoadingView? = null

    override fun handle(activity: FragmentActivity?, fragment: Fragment?, view: WebView?, url: String) {
        sdk?.hideProgress()
        if (activity != null) {
            RouteFactory.createRouteMeta("com.torlanix.base.router.args.StoreStockQueryFragment").start(activity, null)
            activity.finish()
        }
    }
}
