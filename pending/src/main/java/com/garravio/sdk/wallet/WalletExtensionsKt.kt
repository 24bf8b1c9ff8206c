/*
 * Shared helpers for the wallet screens: money and UTC date formatting, reading launch arguments
 * from an Intent, and building the service gateway from stored preferences. The two request
 * wrappers run a Retrofit call and turn every outcome into an ApiResult, copying any access-token
 * header onto the result body. The Fragment helpers bind LiveData observers, back handling and
 * fragment-result listeners to viewLifecycleOwner, so they must be called once the fragment's view
 * exists.
 */
package com.garravio.sdk.wallet

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import androidx.activity.OnBackPressedCallback
import androidx.activity.addCallback
import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.colorspace.l_2
import androidx.fragment.app.Fragment
import app.wallet.ui.BackPressedHandler
import app.wallet.ui.CardAddedListener
import app.wallet.ui.DefaultAuthorizedBody
import app.wallet.ui.ApiError
import app.wallet.ui.ApiResponse
import app.wallet.ui.EmptyBodyMarker
import app.wallet.ui.StringIds
import app.wallet.ui.WalletIntentArgs
import app.wallet.ui.WalletServiceGateway
import app.wallet.ui.showErrorDialog
import coil.ImageLoader
import coil.request.ImageRequest
import coil.request.repeatCount
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.text.NumberFormat
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.time.format.DateTimeFormatterBuilder
import java.util.Date
import java.util.Locale
import retrofit2.Response

/**
 * Treats the receiver as an amount in minor units. For example, 12345 with 2 fraction digits
 * becomes 123.45 and prints with the currency's own symbol and separators.
 */
internal fun Int.formatCurrency(currency: Currency): String {
    val bigValue = BigDecimal(this).movePointLeft(currency.fractionDigits)

    // The pattern comes from the default locale's currency format, but every symbol is replaced
    // below. Fixing the minimum and maximum fraction digits keeps 100 as "1.00" rather than "1".
    val format = NumberFormat.getCurrencyInstance() as DecimalFormat
    format.maximumFractionDigits = currency.fractionDigits
    format.minimumFractionDigits = currency.fractionDigits

    val symbols = DecimalFormatSymbols()
    symbols.currencySymbol = currency.symbol
    symbols.internationalCurrencySymbol = currency.symbol
    symbols.decimalSeparator = currency.decimalSeparator
    symbols.groupingSeparator = currency.groupingSeparator

    format.decimalFormatSymbols = symbols
    format.roundingMode = RoundingMode.DOWN

    return format.format(bigValue)
}

/**
 * Only accepts a local date, 'T', a local time and a literal 'Z', for example an ISO timestamp in
 * UTC. Any other offset or any parse failure returns null instead of throwing.
 */
internal fun String.parseUtcDateTime(): Date? {
    return try {
        val pattern = DateTimeFormatterBuilder()
            .append(DateTimeFormatter.ISO_LOCAL_DATE)
            .appendLiteral('T')
            .append(DateTimeFormatter.ISO_LOCAL_TIME)
            .appendLiteral('Z').toFormatter(Locale.ROOT)

        return java.util.Date.from(LocalDateTime.parse(this, pattern).toInstant(ZoneOffset.UTC))
    } catch (ex: Exception) {
        null
    }
}

/**
 * A null Intent yields null, because the password is then missing. Welcome defaults to false and
 * verify defaults to true. The result is built only when both the password and a landing that
 * ActiveScreen can resolve are present.
 */
internal fun Intent?.parseWalletIntent(): WalletIntentArgs? {
    val password = this?.getStringExtra("walletMultiPass")
    val shouldWelcome = this?.getBooleanExtra("shouldWalletWelcome", false) ?: false
    val shouldVerify = this?.getBooleanExtra("shouldWalletVerify", true) ?: true
    val landingStr = this?.getStringExtra("walletLanding")

    val landing = ActiveScreen.fromValue(landingStr)
    if (password != null && landing != null) {
        return WalletIntentArgs(
            password = password,
            landing = landing,
            shouldWalletVerify = shouldVerify,
            shouldWalletWelcome = shouldWelcome
        )
    }
    return null
}

/**
 * The publishable key is read from one preferences file, while the server type and locale come
 * from the PrefsStoreBuilder store.
 */
fun Context.loadWalletConfig(): WalletServiceGateway {
    val prefs = applicationContext.getSharedPreferences("garravio.wallet.spfs", 0)
    val prefsStore = PrefsStoreBuilder(applicationContext).prefs

    val publishKey = prefs.getString("pubableKey", null)
        ?: throw Exception("no publishable key")
    val type = prefsStore.getString("garravio.servertype", "")
    // The server type must match a ServerType2 entry name, ignoring case. An empty or unknown
    // value throws, just like a missing key.
    val server = ServerType2.entries.firstOrNull { it.name.equals(type, true) }
        ?: throw Exception("unknown server type")
    val lang = prefsStore.getString("garravio.locale", "")

    return WalletServiceGateway(
        server = server.domain,
        publishKey = publishKey,
        locale = (LocaleCode.fromValue(lang) ?: LocaleCode.EN_US).value
    )
}

fun ImageView.loadCoilImage(context: Context, @DrawableRes resId: Int, @DrawableRes placeholderRes: Int) {
    // Each call builds a new ImageLoader with its own component and placeholder. The request
    // itself uses the view's context rather than the context passed in.
    val imageLoader = ImageLoader.Builder(context)
        .components { add(q.p_2.a_2()) }
        .placeholder(placeholderRes)
        .build()

    // Plays the image once, without repeating.
    val request = ImageRequest.Builder(this.context)
        .data(resId)
        .target(this)
        .repeatCount(0)
        .build()

    imageLoader.enqueue(request)
}

internal fun Fragment.observeWalletState(
    viewModel: WalletViewModel,
    onUpdateToken: (String) -> Unit
) {
    // The observers are tied to viewLifecycleOwner, so they are removed when the view is
    // destroyed. Null states are skipped, and each non-null state maps to its own error text in a
    // dialog.
    viewModel.state.observe(viewLifecycleOwner) { state ->
        if (state != null) {
            val descId = when (state) {
                CartViewModel.TokenUnauthorized -> StringIds.error_dialog_system_description
                CartViewModel.TokenAbandoned -> StringIds.error_token_abandoned
                CartViewModel.DuplicatedLoginDetected -> StringIds.dialog_duplicated_detected_desc
            }
            requireActivity().showErrorDialog(
                desc = getString(descId),
                listener = ErrorActionListener(state)
            )
        }
    }

    // Null tokens are ignored. Only non-null values reach the callback.
    viewModel.message.observe(viewLifecycleOwner) { token ->
        token?.let(onUpdateToken)
    }
}

// Reads the access token from the response headers and stores it on the response body.
internal suspend inline fun <R: Any, T: ApiResponse<R>> requestWithAccessTokenBody(
    request: suspend () -> Response<T>
): ApiResult<T> {
    // There are four outcomes. A successful call with a body returns Success. A successful call
    // without a body returns Fail, tagged "NullBody". A failed call whose error code is known to
    // CartViewModel returns SharedFail, and any other failure returns Fail. Any thrown exception
    // becomes Error.
    return try {
        val response = request()
        // The header name is matched ignoring case. When the header is absent, the body keeps its
        // existing token.
        val headerName = response.headers().names().find { it.equals("n1-access-token", true) }
        val accessToken = headerName?.let { response.headers()[it] }
        val body = response.body()

        if (response.isSuccessful) {
            if (body == null) {
                ApiResult.Fail(ApiError(response.code(), ErrorBody("NullBody", "Body is null", EmptyBodyMarker)))
            } else {
                if (accessToken != null) {
                    body.token = accessToken
                }
                ApiResult.Success(body)
            }
        } else {
            // The raw error body is parsed first. Its code then decides whether this is a shared
            // session error or an ordinary failure with the HTTP status.
            val errorBody = ErrorBody.parse(response.errorBody()?.string())
            val error = CartViewModel.resolveErrorCode(errorBody.errorCode)
            if (error == null) {
                ApiResult.Fail(ApiError(response.code(), errorBody))
            } else {
                ApiResult.SharedFail(error)
            }
        }
    } catch (ex: Exception) {
        ApiResult.Error(ex)
    }
}

// Ignores the response body and only keeps the access token from the response headers.
internal suspend inline fun <T: Any> requestWithAccessToken(
    request: suspend () -> Response<T>
): ApiResult<DefaultAuthorizedBody> {
    // A successful response always gives a fresh DefaultAuthorizedBody, even when the server sent
    // no body. Error handling matches requestWithAccessTokenBody.
    return try {
        val response = request()
        val headerName = response.headers().names().find { it.equals("n1-access-token", true) }
        val accessToken = headerName?.let { response.headers()[it] }

        if (response.isSuccessful) {
            val body = DefaultAuthorizedBody()
            if (accessToken != null) {
                body.token = accessToken
            }
            ApiResult.Success(body)
        } else {
            val errorBody = ErrorBody.parse(response.errorBody()?.string())
            val error = CartViewModel.resolveErrorCode(errorBody.errorCode)
            if (error == null) {
                ApiResult.Fail(ApiError(response.code(), errorBody))
            } else {
                ApiResult.SharedFail(error)
            }
        }
    } catch (ex: Exception) {
        ApiResult.Error(ex)
    }
}

/**
 * The callback is removed with the view. It is returned so the caller can change its enabled state
 * later.
 */
internal fun Fragment.addBackCallback(callback: () -> Unit, enabled: Boolean): OnBackPressedCallback {
    return requireActivity().onBackPressedDispatcher.addCallback(
        owner = viewLifecycleOwner, onBackPressed = BackPressedHandler(this, callback, enabled)
    )
}

// Falls back to index 0 when nothing matches in a non-empty list.
internal fun ArrayList<*>.findFirstIndex(predicate: (Any?) -> Boolean): Int? {
    // If items 1 and 2 match in a list of 3, the result is 1. If nothing matches, it is 0. An
    // empty list returns null.
    return mapIndexedNotNull { index, value -> index.takeIf { predicate(value) } }
        .ifEmpty { if (isNotEmpty()) listOf(0) else emptyList() }
        .firstOrNull()
}

internal fun Fragment.listenForCardAdded(listener: () -> Unit) {
    val cardAddedListener = CardAddedListener(this, listener)
    // The listener is registered on the activity's fragment manager, so it hears results posted
    // there under "add.credit.card". Registering again for the same key replaces the earlier
    // listener.
    return requireActivity().supportFragmentManager.setFragmentResultListener(
        "add.credit.card", viewLifecycleOwner, cardAddedListener
    )
}

internal fun Fragment.listenForStoredValueResult(listener: (Boolean) -> Unit) {
    // The listener works like listenForCardAdded, but uses the "stored.value.request" key.
    return requireActivity().supportFragmentManager.setFragmentResultListener(
        "stored.value.request", viewLifecycleOwner, l_2(listener)
    )
}
