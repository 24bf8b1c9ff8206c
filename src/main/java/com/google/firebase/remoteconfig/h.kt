package com.google.firebase.remoteconfig

import errors.ErrorCodes

/** A failed coupon-list call, handed on with its source and error code. */
class h(private val onError: (ErrorCodes.ErrorSource, String, Throwable) -> Unit) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        onError(ErrorCodes.ErrorSource.ApiServer, "051", throwable)
    }
}
