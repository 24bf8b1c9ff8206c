package com.torlanix.web

import android.os.Bundle
import com.torlanix.R

/**
 * The shop's fan page as a web page (side menu's fan-page entry when the shop chose the web
 * version): the built web view loading the entry's [EXTRA_URL].
 */
class FanPageWebFragment : WebViewWithControlsFragment() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.getString(EXTRA_URL)?.let {
            startUrl = it
            hasStartUrl = it.isNotBlank()
        }
        activity?.setTitle(R.string.sidebar_item_fanpage)
    }

    companion object {
        /** The page to load, as the side menu puts it. */
        const val EXTRA_URL = "com.torlanix.extra.url"
    }
}
