@file:JvmName("WalletExtensionsKt")
package com.garravio.sdk.wallet

// Ext.kt's request runners in the Java form their compiled continuations call
// (RequestContinuation, AccessTokenContinuation). Nothing else calls them; the Kotlin callers use
// requestWithAccessTokenBody.

/** The resumed `result` call: hands back the value it resumed with. */
fun result(continuation: kotlin.coroutines.Continuation<*>, value: Any?): Any? = value

/** The resumed `emptyResult` call: hands back the value it resumed with. */
fun emptyResult(continuation: kotlin.coroutines.Continuation<*>, value: Any?): Any? = value
