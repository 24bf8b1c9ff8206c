package app.shoppingcart.salepage;

/**
 * Keeps the web view from following any link.
 */
public final class UrlBlockingWebViewClient extends android.webkit.WebViewClient {

   /**
    * Returning true tells WebView the app handled the URL, so no link is loaded.
    */
   @Override
   public final boolean shouldOverrideUrlLoading(android.webkit.WebView webView, java.lang.String s) {
      return true;
   }
}
