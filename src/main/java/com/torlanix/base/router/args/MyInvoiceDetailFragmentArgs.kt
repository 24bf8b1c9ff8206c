package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the invoice detail web page: the invoice URL it opens.
 */
data class MyInvoiceDetailFragmentArgs(val url: String) {

    fun toBundle(): Bundle = Bundle().apply { putString(KEY_URL, url) }

    companion object {
        const val KEY_URL = "url"

        @JvmStatic
        fun fromBundle(bundle: Bundle): MyInvoiceDetailFragmentArgs = MyInvoiceDetailFragmentArgs(bundle.getString(KEY_URL) ?: "")
    }
}
