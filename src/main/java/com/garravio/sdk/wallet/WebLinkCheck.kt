package com.garravio.sdk.wallet

import android.net.Uri

/** The wallet's link check: a web (http/https) link is one the wallet opens; any other gives null. */
object WebLinkCheck {
    @JvmStatic
    fun webUri(url: String?): Uri? {
        val uri = Uri.parse(url ?: return null)
        return if (uri.scheme == "http" || uri.scheme == "https") uri else null
    }
}
