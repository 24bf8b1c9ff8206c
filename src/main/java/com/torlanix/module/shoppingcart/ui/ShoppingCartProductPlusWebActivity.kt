/*
 * Opens the page named by the intent's "url" extra in a WebView, with back and zoom buttons whose
 * click listeners receive this activity.
 */
package com.torlanix.module.shoppingcart.ui

import android.os.Bundle
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import app.shoppingcart.salepage.ProductWebBackClickListener
import app.shoppingcart.salepage.ZoomInClickListener
import app.shoppingcart.salepage.ZoomOutClickListener
import cartres.CartIds
import cartres.CartLayouts

/** A cart product's web page (extra "url") with back and zoom in/out buttons. */
class ShoppingCartProductPlusWebActivity : AppCompatActivity() {

    /**
     * Null until onCreate assigns it from the layout.
     */
    @JvmField
    var webView: WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The layout must have the web view and all three button ids, because each button lookup
        // below is used without a null check.
        setContentView(CartLayouts.shoppingcart_product_plus_web_activity)
        webView = findViewById(CartIds.shoppingcart_product_web)
        findViewById<android.view.View>(CartIds.shoppingcart_product_web_back).setOnClickListener(ProductWebBackClickListener(this))
        findViewById<android.view.View>(CartIds.shoppingcart_product_web_zoom_in).setOnClickListener(ZoomInClickListener(this))
        findViewById<android.view.View>(CartIds.shoppingcart_product_web_zoom_out).setOnClickListener(ZoomOutClickListener(this))
        // With no "url" extra, nothing is loaded and the WebView stays blank.
        intent.getStringExtra("url")?.let { webView?.loadUrl(it) }
    }
}
