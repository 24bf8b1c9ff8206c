package app.wallet.ui

import com.garravio.sdk.wallet.CreditCardApi
import com.garravio.sdk.wallet.requestWithAccessTokenBody
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The wallet SDK's server: one Retrofit client on [domain]. Every call sends the
 * publishable key and the locale as headers.
 */
class WalletServiceGateway(val domain: String, publishKey: String, locale: String) {
    internal val client = WalletClient(domain, publishKey, locale)
    private val key = publishKey

    /** The app's client id and secret for a grant: the publishable key; the app holds no secret. */
    fun clientId() = key
    fun clientSecret() = ""

    suspend fun getSettings() = requestWithAccessTokenBody { client.api().getSettings() }
}

/** Builds [CreditCardApi] for a base url. */
internal class WalletClient(domain: String, publishKey: String, locale: String) {
    private val api: CreditCardApi = Retrofit.Builder()
        .baseUrl(domain)
        .client(OkHttpClient.Builder().addInterceptor { chain ->
            chain.proceed(chain.request().newBuilder()
                .header("N1-PUBLISHABLE-KEY", publishKey)
                .header("Accept-Language", locale)
                .build())
        }.build())
        .addConverterFactory(GsonConverterFactory.create(com.google.gson.GsonBuilder().registerTypeAdapter(PayTypeData::class.java, PayTypeDataDeserializer)
            // A recommendation's data is its pay type.
            .registerTypeAdapter(UiEventMarker::class.java, com.google.gson.JsonDeserializer { json, _, context -> context.deserialize<com.garravio.sdk.wallet.PaymentRecommendation>(json, com.garravio.sdk.wallet.PaymentRecommendation::class.java) }).create()))
        .build()
        .create(CreditCardApi::class.java)

    fun api(): CreditCardApi = api

    /** The same API under the names CheckUpdatePasscodeSuspend, RedirectUrlCoroutine and the login calls use. */
    fun creditCardApi(): CreditCardApi = api

    fun service(): CreditCardApi = api

    /** The same API under the name the request functions call. */
    fun getApi(): CreditCardApi = api
}

/** The wallet activity's launch arguments. */
data class WalletIntentArgs(
    @get:JvmName("tokenValue") val token: String,
    val status: com.garravio.sdk.wallet.ResultStatus,
    val shouldVerify: Boolean,
    val shouldWelcome: Boolean,
) : WalletAccountState() {
    // The shop's launcher takes it as its input (the launch actions build it).
    override fun getToken(): String = token
    override fun getAccount(): com.garravio.sdk.wallet.ResultStatus = status
    override fun isEnabled(): Boolean = shouldVerify
    override fun isLocked(): Boolean = shouldWelcome

    /** A user not asked to verify is taken as activated. */
    val isActivated: Boolean get() = !shouldVerify
    val showWelcome: Boolean get() = shouldWelcome
    val activeScreen: com.garravio.sdk.wallet.ActiveScreen get() = status.activeScreen
    /** The shop's token as LoadWalletStateAction names it. */
    val accessToken: String get() = token
}

/** What the wallet activity shows: the user's state and the theme. */
data class WalletUiState(
    val verification: com.garravio.sdk.wallet.VerificationStatus?,
    val theme: com.garravio.sdk.wallet.ThemeConfig?,
)

/** Events of the wallet activity. */
enum class WalletEvent { LoginVerificationRequired, SystemError }

/** How a wallet page is put on screen. */
enum class NavigationMode { Replace, PopStack, AddStack, PopStackAndAdd }

/** The launch input for a stored-value page. */
class StoredValueWalletInfo(
    private val tokenValue: String,
    private val page: com.garravio.sdk.wallet.ResultStatus,
    private val shouldVerify: Boolean,
    private val shouldWelcome: Boolean,
    val id: String?,
    val idType: com.garravio.sdk.wallet.WalletExtras,
) : WalletAccountState() {
    override fun getToken(): String = tokenValue
    override fun getAccount(): com.garravio.sdk.wallet.ResultStatus = page
    override fun isEnabled(): Boolean = shouldVerify
    override fun isLocked(): Boolean = shouldWelcome
}
