package com.garravio.sdk.wallet

import android.content.Context
import android.content.Intent
import app.wallet.ui.ApiError
import app.wallet.ui.ApiResponse
import app.wallet.ui.WalletIntentArgs
import app.wallet.ui.WalletServiceGateway
import retrofit2.Response
import kotlin.coroutines.cancellation.CancellationException

/** How the wallet ends, as its result code. */
enum class ErrorType {
    Success, Cancel, SystemError, IllegalUser, UserActive, UserNotActive, DuplicatedLogin, InitialFail, PayResultError, Redirect,
    // The shared token errors' results (ErrorActivityHandler).
    TokenAbandoned, TokenUnauthorized;

    companion object {
        /** The type of that name; an unknown name is a system error. */
        @JvmStatic
        fun fromName(name: String?): ErrorType = entries.firstOrNull { it.name == name } ?: SystemError
    }
}

/** The wallet user's state, from the user's "status". */
enum class VerificationStatus {
    VerificationRequired, ActivationRequired, Active, Restricted, Illegal;

    companion object {
        /** The status of that name (case ignored); an unknown or missing one is Illegal. */
        @JvmStatic
        fun fromValue(value: String?): VerificationStatus =
            entries.firstOrNull { it.name.equals(value, true) } ?: Illegal
    }
}

/** The screen an active user lands on. */
enum class ActiveScreen { Manage, Settings, Check, ConfirmToPay, PayOffline, StoredValue }

/** The page the shop asks the wallet to open; [page] is its landing extra. */
enum class ResultStatus(val page: String) {
    Check("Check"), Settings("Settings"), Manage("Manage"), PayOffline("PayOffline"),
    ConfirmToPay("ConfirmToPay"), StoredValue("StoredValue");

    /** The screen an active user sees for this page. */
    val activeScreen: ActiveScreen get() = ActiveScreen.valueOf(name)

    companion object {
        @JvmStatic
        fun fromPage(page: String?): ResultStatus = entries.firstOrNull { it.page == page } ?: Manage
    }
}

/** The wallet's colours. */
data class ThemeColors(val primary: String, val secondary: String, val minorColor: String? = null) {
    val primaryColor: String get() = primary
}

/** The wallet's theme from `GET theme`. */
class ThemeConfig(val walletName: String, val colors: ThemeColors) : ApiResponse() {
    val name: String get() = walletName
    val color: ThemeColors get() = colors
    /** A dialog button's colours: the theme's primary colour on white. */
    val button: ThemeButton get() = ThemeButton(colors.primary, "#FFFFFF")
}

/** A dialog button's colour and text colour. */
class ThemeButton(val color: String, val textColor: String) {
    /** The button's colour under ErrorDialogFragment's name. */
    val backgroundColor: String get() = color
}

/** The resend countdown of the SMS step. */
data class Countdown(val seconds: Int)

/** The restriction's page data. */
data class PageInfo(val count: Int)

/** The wallet's settings from `GET settings`. */
class WalletSettings(val countdown: Countdown?, val pageInfo: PageInfo?) : ApiResponse() {
    /** The top-up's limits and options where the server gives them (SettingsObserver). */
    val storedValues: StoredValuesSettings? = null
}

/** An error the shop's server shares across calls. */
// The three shared states (ErrorActivityHandler, observeWalletState).
enum class CartViewModel { TokenAbandoned, TokenUnauthorized, DuplicatedLoginDetected }

/** The wallet user from `users/{uuid}` and the multipass login. */
open class PasscodeEnterViewModel(open val uuid: String?, val status: String? = null, val phone: String? = null) : ApiResponse() {
    open val userId: String get() = uuid ?: ""
    /** The user's profile as `users/{uuid}` gives it (GetUserCoroutine). */
    val detail: UserDetail? = null
}

/** The launch extras of [WalletActivity] as its view model's arguments. */
fun parseWalletIntent(intent: Intent?): WalletIntentArgs? {
    val token = intent?.getStringExtra("walletMultiPass") ?: return null
    return WalletIntentArgs(
        token,
        ResultStatus.fromPage(intent.getStringExtra("walletLanding")),
        intent.getBooleanExtra("shouldWalletVerify", true),
        intent.getBooleanExtra("shouldWalletWelcome", true),
    )
}

/** The wallet's API client on the wallet host setting, in the saved locale. */
fun loadWalletConfig(context: Context): WalletServiceGateway {
    val prefs = context.applicationContext.getSharedPreferences("garravio.wallet.spfs", Context.MODE_PRIVATE)
    val locale = context.applicationContext.getSharedPreferences("garravio.spfs", Context.MODE_PRIVATE)
        .getString("garravio.locale", "") ?: ""
    return WalletServiceGateway(config.AppConfig.getWalletHost(), prefs.getString("pubableKey", "") ?: "", locale)
}

/** Runs one call: its body on 2xx, else the server's error code, else the exception. */
suspend fun <T> requestWithAccessTokenBody(block: suspend () -> Response<T>): ApiResult<T> =
    try {
        val response = block()
        val body = response.body()
        if (response.isSuccessful && body != null) {
            ApiResult.Success(body)
        } else {
            ApiResult.Fail(ApiError(response.code(), ErrorBody.ErrorBodyParser.parse(response.errorBody()?.string())))
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        ApiResult.Error(e)
    }

/** A wrong passcode's details: the tries left. */
data class PasscodeErrorData(val remainingCount: Int?) : app.wallet.ui.WalletScreenMarker

/** A wallet user's profile. */
class UserDetail(val displayName: String?)

/** The wallet page's settings as [app.wallet.ui.SettingsObserver] reads them. */
class WalletUiState(val settings: StoredValuesSettings)
