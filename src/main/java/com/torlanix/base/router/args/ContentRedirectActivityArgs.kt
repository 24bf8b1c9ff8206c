package com.torlanix.base.router.args

import android.os.Bundle

/**
 * Arguments of the content holder (ContentFragmentHolderActivity): the class name of the fragment
 * it shows ([contentKey]) and that fragment's arguments ([salePageArgs]).
 */
data class ContentRedirectActivityArgs(
    val contentKey: String,
    val salePageArgs: Bundle = Bundle(),
) {
    /** The shown fragment's arguments. */
    val bundle: Bundle?
        get() = salePageArgs

    fun toBundle(): Bundle = Bundle().apply {
        putString(KEY_CONTENT_KEY, contentKey)
        putBundle(KEY_SALE_PAGE_ARGS, salePageArgs)
    }

    companion object {
        const val KEY_CONTENT_KEY = "contentKey"
        const val KEY_SALE_PAGE_ARGS = "salePageArgs"

        @JvmStatic
        fun fromBundle(bundle: Bundle): ContentRedirectActivityArgs = ContentRedirectActivityArgs(
            bundle.getString(KEY_CONTENT_KEY) ?: "",
            bundle.getBundle(KEY_SALE_PAGE_ARGS) ?: Bundle(),
        )
    }
}
