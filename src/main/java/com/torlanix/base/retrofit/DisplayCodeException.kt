package com.torlanix.base.retrofit

/**
 * A failure that carries an error code to show the user (e.g. one built by ErrorCodes). [code]
 * and [displayCode] are that code; [display] is the text shown for it.
 */
class DisplayCodeException(@JvmField val code: String) : RuntimeException("Error code: $code") {

    @JvmField
    val displayCode: String = code

    val display: String
        get() = "Error code: $code"
}
