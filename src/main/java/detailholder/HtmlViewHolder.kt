package detailholder

import android.view.View
import android.webkit.WebView
import app.ui.click.BaseViewHolder
import com.torlanix.R
import com.torlanix.product.secondscreen.DescriptionHtmlItem

/** The row that shows the sale page's description page; its adapter loads the HTML into [webView]. */
class HtmlViewHolder(itemView: View) : BaseViewHolder<DescriptionHtmlItem>(itemView) {
    @JvmField
    val webView: WebView = itemView.findViewById(R.id.viewholder_second_screen_html_webview)

    override fun bind(item: DescriptionHtmlItem) {
        // The HTML is loaded once, when the adapter creates the holder.
    }
}
