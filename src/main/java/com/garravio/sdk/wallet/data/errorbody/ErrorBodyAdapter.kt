package com.garravio.sdk.wallet.data.errorbody

import app.wallet.ui.EmptyBodyMarker
import com.garravio.sdk.wallet.ErrorBody
import com.garravio.sdk.wallet.PasscodeErrorData
import com.squareup.moshi.FromJson
import com.squareup.moshi.ToJson
import uq.b0_2
import wq.b_2

class ErrorBodyAdapter {

    private val moshi = b0_2(b0_2.a_2().apply {
        b(b_2())
    })

    @FromJson
    fun fromJson(json: Map<String, Any>): ErrorBody {
        return try {
            val errorCode = json["errorCode"] as? String ?: ""
            val message = json["message"] as? String ?: ""
            val dataJson = json["data"]
            // Only these two codes decode data into PasscodeErrorData; every other code drops data
            // and uses the empty marker.
            when (errorCode) {
                "UserPasscodeIncorrect","PasscodeRestricted" -> {
                    val dataObj = moshi.a(PasscodeErrorData::class.java).c(dataJson) as PasscodeErrorData?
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
            // Any exception, including a failed data decode, becomes SystemError with an empty
            // message.
            ErrorBody(
                "SystemError",
                "",
                EmptyBodyMarker.instance
            )
        }
    }

    @ToJson
    fun toJson(errorBody: ErrorBody): String {
        // Output is the data class toString text, not JSON.
        return errorBody.toString()
    }
}
