/*
 * Shows the sidebar navigation page. On a fresh start it places one fragment into the content
 * frame through FragmentReplacer. When the multi-layer flag is on, that fragment is created by
 * class name through the fragment manager's factory; otherwise it is a NavigationPageFragment with
 * a zero top padding argument. Back presses run handle() and then the left-side transition.
 */
package com.torlanix.navigationpage

import android.os.Bundle
import anim.AnimRes
import app.util.addBackPressedCallback
import com.torlanix.R
import com.torlanix.activity.NyActionBarActivity
import config.AppConfig
import fragments.FragmentReplacer

class NavigationPageActivity : NyActionBarActivity() {

    private val isMultiLayerEnabled = AppConfig.isMultiLayerNavigationEnabled()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.sidebar_content)
        addBackPressedCallback(this) {
            this.handle()
            overridePendingTransition(AnimRes.activity_enter_left, AnimRes.activity_leave_left)
        }

        // Skipped on recreation, because the fragment manager restores the fragment it already
        // holds, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = if (isMultiLayerEnabled) {
                // Not in the app yet: created by class name (off by the multi_layer_navigation bool).
                supportFragmentManager.fragmentFactory.instantiate(classLoader, MULTI_LAYER_FRAGMENT)
            } else {
                NavigationPageFragment().apply {
                    arguments = Bundle().apply {
                        putInt("bundle.key.top.padding", DEFAULT_FLAG)
                    }
                }
            }

            FragmentReplacer()
                .apply {
                    this.fragment = fragment
                    containerId = R.id.content_frame
                    build()
                }.show(this)
        }
    }

    companion object {
        const val DEFAULT_FLAG = 0
        private const val MULTI_LAYER_FRAGMENT = "com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment"
    }
}
