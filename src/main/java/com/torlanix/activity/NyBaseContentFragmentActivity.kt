/*
 * Base for screens that host one content fragment in content_frame under a toolbar and bottom
 * navigation. onCreate sets the content layout, wires back handling and the wallet click, adds the
 * reminder view and installs the toolbar. On first creation only, it also adds the subclass's
 * fragment. finish lets a closable fragment react first.
 */
package com.torlanix.activity

import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment

import app.callbacks.IdRes2
import app.callbacks.LayoutRes
import app.WalletClickListener
import app.bottomnav.TelriNexReminderView
import com.torlanix.R

import com.torlanix.views.NyBottomNavigationView

import fragments.FragmentTransactionHelper
import listeners.ContentBackHandler
import common.ClosableFragment
import wallet.PointExchangeNavigator
import backpress.BackPressedCallback

/**
 * Activity class to host a fragment on main view.
 */
abstract class NyBaseContentFragmentActivity : NyBaseDrawerActivity() {

    /**
     * the wallet callback helper
     */
    val pointExchangeHelper: PointExchangeNavigator = PointExchangeNavigator(this)

    /**
     * the toolbar view
     */
    var toolbarView: Toolbar? = null

    /**
     * The fragment's onClose runs before super.finish.
     */
    final override fun finish() {
        val currentFragment = supportFragmentManager.findFragmentById(IdRes2.content_frame)
        if (currentFragment is ClosableFragment) {
            currentFragment.onClose()
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Window features must be requested before content is added, so this call comes before
        // super.onCreate and setContentView.
        supportRequestWindowFeature(Window.FEATURE_INDETERMINATE_PROGRESS)
        super.onCreate(savedInstanceState)

        // Goes through the drawer base's final setContentView, which also adds the hidden progress
        // bar.
        setContentView(LayoutRes.content_holder)
        onBackPressedDispatcher.addCallback(this, BackPressedCallback(true, onBackPressedDispatcher, ContentBackHandler(this)))
        val pointExchangeCallback = pointExchangeHelper.getPointExchangeCallback()
        // The bottom navigation is optional; layouts without it skip the wallet listener.
        findViewById<NyBottomNavigationView?>(IdRes2.bottom_navigation_view)?.setOnWalletPageClickListener(WalletClickListener(pointExchangeCallback))
        // The order-progress bar sits above the bottom navigation, named after this screen.
        findViewById<ViewGroup?>(R.id.trades_order_progress_holder)?.addView(TelriNexReminderView(this, javaClass.simpleName))
        toolbarView = findViewById(IdRes2.toolbar)
        // The drawer base stores this toolbar and gives it the hamburger navigation.
        setSupportActionBar(toolbarView)
        // On recreation the fragment manager restores the existing fragment, so a new one is added
        // only when there is no saved state; a null from createContentFragment adds nothing.
        if (savedInstanceState == null) {
            val fragment: Fragment? = createContentFragment()
            if (fragment != null) {
                FragmentTransactionHelper().apply {
                    this.fragment = fragment
                    containerId = IdRes2.content_frame
                }.apply {
                    commit()
                    attach(this@NyBaseContentFragmentActivity)
                }
            }
        }
    }

    final override fun onResume() {
        super.onResume()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
    }

    final override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    abstract fun createContentFragment(): Fragment?
}
