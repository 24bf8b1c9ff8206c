package com.torlanix.product.productplus

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.torlanix.R
import com.torlanix.activity.NyActionBarActivity
import com.torlanix.web.WebViewWithControlsFragment

/**
 * The product page's size chart: the chart page (route args key [ARG_URL]) in the app's web view
 * ([WebViewWithControlsFragment]); back walks the page history first.
 */
class ProductSpecChartWebActivity : NyActionBarActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_fragment_holder)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
                if (fragment is WebViewWithControlsFragment && fragment.onBackPressed()) return
                finish()
            }
        })
        if (savedInstanceState == null) {
            val fragment = WebViewWithControlsFragment()
            fragment.arguments = Bundle().apply {
                putString(WebViewWithControlsFragment.ARG_URL, intent.getStringExtra(ARG_URL))
            }
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commitNow()
        }
    }

    companion object {
        /** Route argument: the chart page's URL. */
        const val ARG_URL = "url"
    }
}
