/*
 * Moshi adapter that reads an error JSON map into ErrorBody, choosing the detail type by error
 * code, and writes an ErrorBody back out as its toString text. Reading never throws, because any
 * failure becomes a SystemError body.
 */
package com.garravio.sdk.wallet.data.errorbody

import app.wallet.ui.EmptyBodyMarker
import com.garravio.sdk.wallet.ErrorBody
import com.garravio.sdk.wallet.PasscodeErrorData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import uq.WalletMoshi
import wq.KotlinReflectAdapterFactory

class ErrorBodyAdapter {

    private val moshi = WalletMoshi(WalletMoshi.Builder().apply {
        addFactory(KotlinReflectAdapterFactory())
    })

    @FromJson
    fun fromJson(json: Map<String, Any>): ErrorBody {
        return try {
            // Missing or non-String fields become empty strings, so an absent code falls to the
            // else branch.
            val errorCode = json["errorCode"] as? String ?: ""
            val message = json["message"] as? String ?: ""
            val dataJson = json["data"]
            when (errorCode) {
                "UserPasscodeIncorrect","PasscodeRestricted" -> {
                    // A null result is replaced by EmptyBodyMarker, and a parse failure goes to
                    // the catch below.
                    val dataObj = moshi.adapterFor(PasscodeErrorData::class.java).fromJsonValue(dataJson) as PasscodeErrorData?
                    ErrorBody(
                        errorCode,
                        message,
                        dataObj ?: EmptyBodyMarker.instance
                    )
                }
                else -> ErrorBody(
                    errorCode,
                    message,
                    EmptyBodyMarker.instance
                )
            }
        } catch (e: Exception) {
            // The message is empty here, unlike ErrorBodyParser's "no error data" fallback.
            ErrorBody(
                "SystemError",
                "",
                EmptyBodyMarker.instance
            )
        }
    }

    @ToJson
    fun toJson(errorBody: ErrorBody): String {
        return errorBody.toString()
    }
}
