/*
 * Holds a wallet error response (code, message and a typed detail) and turns raw JSON into it. The
 * parser reads through ErrorBodyAdapter, so the detail type depends on the error code. It never
 * throws: null input, a null result or any exception all give a SystemError body. The extra
 * getters expose the same two fields under other names.
 */
package com.garravio.sdk.wallet

import app.wallet.ui.WalletScreenMarker as DetailState
import app.wallet.ui.EmptyBodyMarker
import com.garravio.sdk.wallet.data.errorbody.ErrorBodyAdapter
import com.squareup.moshi.Json
import uq.WalletMoshi
import wq.KotlinReflectAdapterFactory

data class ErrorBody(
    @Json(name = "errorCode") val errorCode: String,
    @Json(name = "message") val message: String,
    @Json(name = "data") val data: DetailState
) {
    object ErrorBodyParser {
        @JvmStatic
        fun parse(json: String?): ErrorBody {
            val emptyDetail = EmptyBodyMarker.instance
            return try {
                // A new builder and WalletMoshi are made on every call, and nothing is cached
                // between parses.
                val builder = WalletMoshi.Builder().apply {
                    addAdapter(ErrorBodyAdapter())
                    addFactory(KotlinReflectAdapterFactory())
                }
                val adapter = WalletMoshi(builder).adapterFor(ErrorBody::class.java)
                if (json != null) adapter.fromJson(json) as ErrorBody?
                    ?: ErrorBody("SystemError", "no error data", emptyDetail)
                else ErrorBody("SystemError", "no error data", emptyDetail)
            } catch (e: Exception) {
                // Failures inside ErrorBodyAdapter are caught there and come back as SystemError
                // with an empty message, so only failures outside it reach this fallback.
                ErrorBody("SystemError", "no error data", emptyDetail)
            }
        }
    }

    /** The error code under the names the wallet's handlers read. */
    val label: String get() = errorCode
    val code: String get() = errorCode

    /** The error code and its detail under the names GetGrantCoroutine reads. */
    val error: String get() = errorCode
    val error_detail: DetailState get() = data
}
