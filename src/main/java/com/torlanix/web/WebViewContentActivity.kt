package com.torlanix.web

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import com.torlanix.R
import com.torlanix.activity.NyActionBarActivity
import com.torlanix.base.router.args.WebActivityArgs
import com.torlanix.nineyirouter.NyRouterEngine
import vd.BackNavigationListener

/**
 * Hosts one web fragment: the fragment of the route key in [WebActivityArgs] (a plain
 * [WebViewWithControlsFragment] when there is none) with the args' fragment arguments and URL.
 */
open class WebViewContentActivity : NyActionBarActivity() {

    private var backNavigation: BackNavigationListener? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.content_fragment_holder)
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (backNavigation?.onBackPress() == true) return
                val fragment = supportFragmentManager.findFragmentById(R.id.content_frame)
                if (fragment is WebViewWithControlsFragment && fragment.onBackPressed()) return
                finish()
            }
        })
        if (savedInstanceState == null) {
            val args = WebActivityArgs.fromBundle(intent.extras)
            val className = args.fragmentKey?.let { key ->
                runCatching { NyRouterEngine.getInstance().find(key)?.name }.getOrNull() ?: key
            }?.takeIf { runCatching { Class.forName(it) }.isSuccess }
                ?: WebViewWithControlsFragment::class.java.name
            val fragment = supportFragmentManager.fragmentFactory.instantiate(classLoader, className)
            fragment.arguments = Bundle(args.fragmentArgs).apply {
                args.url?.let { putString(WebViewWithControlsFragment.ARG_URL, it) }
            }
            supportFragmentManager.beginTransaction().replace(R.id.content_frame, fragment).commitNow()
        }
    }

    /** Gives [listener] the back press before the fragment's own back handling. */
    fun setBackNavigation(listener: BackNavigationListener?) {
        backNavigation = listener
    }

    /** The page's toolbar (this host shows the action bar only, so none). */
    val toolbar: androidx.appcompat.widget.Toolbar? get() = null

    /** Whether the page's reload and close actions show. */
    var reloadVisible = true
    var closeVisible = true

    fun setReloadAndCloseVisible(reload: Boolean, close: Boolean) {
        reloadVisible = reload
        closeVisible = close
    }

    /** What the up arrow does (set by the page). */
    private var navigationAction: (() -> Unit)? = null

    fun setNavigationAction(action: () -> Unit) {
        navigationAction = action
    }

    override fun onSupportNavigateUp(): Boolean {
        navigationAction?.let { it(); return true }
        return super.onSupportNavigateUp()
    }
}
