package com.garravio.sdk.wallet

import app.wallet.ui.ApiResponse

// The wallet API's request and answer bodies.

/** A login intent for a user already logged in elsewhere. */
data class DuplicateLoginData(val token: String)

/** The multipass login: the shop's token for the member. */
data class MultipassLoginRequest(val multipass: String, val rememberMe: Boolean = false)

/** A verification code, with the new passcode when it resets one. */
data class VerificationRequest2(val code: String, val newPasscode: String? = null)

/** A pay code asked for one payment method. */
data class PaymentCodeRequest(val paymentMethodUuid: String, val grant: PaymentGrant)

/** Voiding a payment method, granted by the passcode. */
data class VoidPaymentData(val grant: PaymentGrant)

/** The pay type a payment method becomes the default of. */
data class SetDefaultMethodCallback(val payType: String)

/** The grant a passcode change carries. */
data class PasscodeGrant(val token: String)

/** The grant a payment carries: its type ("Passcode", "Biometrics") and token. */
data class PaymentGrant(val type: String, val token: String)

/** A grant the server gave. */
data class Grant(val token: String)

/** A credit card's details. */
data class CartItem(val cardNumber: String? = null, val expiryDate: String? = null, val bankName: String? = null)

/** A payment method's connection to a shop service. */
data class PaymentConnection(val type: String? = null)

/** A bundle the wallet user holds (a member card), with its details. */
data class BundleData(val type: String, val value: String, val details: app.wallet.ui.ScreenBindingMarker)

/** A member card bundle's details. */
data class MembershipCardBundleData(val cardName: String? = null, val cardNumber: String? = null) : app.wallet.ui.ScreenBindingMarker

/** A reset's grant (CheckResetPasscodeCoroutine's name for [PasscodeGrant]). */
typealias ResetPasscodeGrant = PasscodeGrant

/** The passcode rules a refused passcode broke: false where broken (DialogHelper.buildErrorMessage). */
data class PasscodeRules(val noRepeatNumber: Boolean = true, val noConsecutiveNumber: Boolean = true, val noPhoneNumber: Boolean = true)

/** A wallet page's error result (ErrorHandler, ResultToStateHandler). */
enum class ErrorType2 { SystemFatalError, SystemError }

/** A wallet page's error event (LiveDataMapper). */
typealias ErrorEvent = ErrorType2

/** A wallet page told its activity is ready (ActivityActionHandler). */
interface WalletScreen {
    fun onActivityReady()
}
