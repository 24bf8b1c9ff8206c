/*
 * Finishes an activity with the ErrorType that matches a shared cart error, and is called as a
 * function on that activity.
 */
package com.garravio.sdk.wallet

import androidx.fragment.app.FragmentActivity
import app.wallet.ui.DialogHelper

internal class ErrorActivityHandler(private val errorCode: CartViewModel): (FragmentActivity) -> Unit
{
    override fun invoke(activity: FragmentActivity)
    {
        // There is no else branch, so this compiles only while every CartViewModel value is
        // listed.
        DialogHelper.finishWithResult(
            activity, when(errorCode) {
                CartViewModel.TokenAbandoned -> ErrorType.TokenAbandoned
                CartViewModel.TokenUnauthorized -> ErrorType.TokenUnauthorized
                CartViewModel.DuplicatedLoginDetected -> ErrorType.DuplicatedLogin
            }
        )
    }
}
