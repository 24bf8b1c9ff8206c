/*
 * Declares the wallet's HTTP endpoints for Retrofit to implement: settings and theme, login
 * intents and multipass login, transaction passcodes and verifications, payment methods,
 * transactions, payments, payment codes and stored values. Every method suspends and returns
 * Response<T>, so an HTTP error status comes back as an unsuccessful Response for the caller to
 * check, not as an exception. Calls scoped to a user put its uuid in the path and its token in the
 * N1-ACCESS-TOKEN header. The settings, theme, login and pending-payment calls send no token. Some
 * paths are declared twice under other names and parameter orders, so both forms must change
 * together.
 */
package com.garravio.sdk.wallet

import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Paths have no leading slash, so Retrofit resolves each one against the base URL's path rather
 * than the host root.
 */
internal interface CreditCardApi {
    /**
     * It takes no header or argument, so the settings can be read before any login.
     */
    @GET("settings")
    suspend fun getSettings(): Response<WalletSettings>

    @GET("theme")
    suspend fun getTheme(): Response<ThemeConfig>

    /**
     * submitLoginIntent addresses a created intent by the id in its path, so a login by intent
     * takes two calls: this one, then that one with a VerifyCode.
     */
    @POST("login-intents")
    suspend fun createLoginIntent(@Body body: DuplicateLoginData): Response<LoginIntentData>

    @POST("login-intents/{login-intent-id}")
    suspend fun submitLoginIntent(@Path("login-intent-id") intentId: String, @Body body: VerifyCode): Response<MultipassData>

    /**
     * Like submitLoginIntent, it answers with MultipassData, so either login route ends with the
     * same result type.
     */
    @POST("users/multipass-login")
    suspend fun multipassLogin(@Body body: MultipassLoginRequest): Response<MultipassData>

    /**
     * The token goes in a header and the uuid in the path, and Retrofit URL-encodes the path
     * value.
     */
    @GET("users/{user-uuid}")
    suspend fun getUser(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String): Response<PasscodeEnterViewModel>

    /**
     * It shares its path with createPasscode: PUT with NewPasscodeData here, POST with
     * PasscodeData there. The HTTP method and the body type tell the two apart.
     */
    @PUT("users/{user-uuid}/transaction-passcodes")
    suspend fun updatePasscode(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body passcodeData: NewPasscodeData): Response<Unit>

    @POST("users/{user-uuid}/transaction-passcodes")
    suspend fun createPasscode(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body passcodeData: PasscodeData): Response<Unit>

    /**
     * A reset takes the same NewPasscodeData body as an update but has its own /reset path.
     */
    @PUT("users/{user-uuid}/transaction-passcodes/reset")
    suspend fun resetPasscode(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body passcodeData: NewPasscodeData): Response<Unit>

    /**
     * It sends a VerificationRequest under the passcode path, while requestVerification below
     * sends the same body type to the user's verifications path.
     */
    @POST("users/{user-uuid}/transaction-passcodes/request-verification")
    suspend fun requestPasscodeVerification(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body verificationRequest: VerificationRequest): Response<Unit>

    @POST("users/{user-uuid}/verifications")
    suspend fun requestVerification(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body verificationRequest: VerificationRequest): Response<Unit>

    /**
     * Answers to a verification use VerificationRequest2, not the VerificationRequest that asks
     * for one.
     */
    @POST("users/{user-uuid}/verifications/verify")
    suspend fun verifyPasscode(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body verifyRequest: VerificationRequest2): Response<Unit>

    /**
     * It answers with a GrantResponse, as confirmVerification does, while the other passcode and
     * verification calls return Unit.
     */
    @POST("users/{user-uuid}/grant")
    suspend fun grantUserAccess(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body verifyRequest: GrantPasscodeData): Response<GrantResponse>

    @POST("users/{user-uuid}/transaction-passcodes/confirm-verification")
    suspend fun confirmVerification(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body verificationRequest: VerificationRequest2): Response<GrantResponse>

    /**
     * Both query values are non-null Strings, so every request carries transactionType and source.
     */
    @GET("users/{user-uuid}/recommendations")
    suspend fun getRecommendations(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Query("transactionType") transactionType: String, @Query("source") source: String): Response<RecommendationsData>

    /**
     * The amount is sent as a String query value, so the caller formats it. All three queries are
     * always sent.
     */
    @GET("users/{user-uuid}/payment-methods")
    suspend fun listPaymentMethods(
            @Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String,
            @Query("payType") payType: String,
            @Query("scope") scope: String,
            @Query("amount") amount: String): Response<PaymentMethodData>

    @POST("users/{user-uuid}/payment-methods")
    suspend fun addPaymentMethod(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body payment: PaymentData): Response<PaymentResponse>

    /**
     * The details are for a given amount, which is passed as a String, as in listPaymentMethods.
     */
    @GET("users/{user-uuid}/payment-methods/{payment-method-id}")
    suspend fun getPaymentMethod(@Header("N1-ACCESS-TOKEN") accessToken: String,
                                 @Path("user-uuid") uuid: String,
                                 @Path("payment-method-id") methodId: String,
                                 @Query("amount") amount: String): Response<CreditCardDetailResponse>

    /**
     * The pair idType and id selects the transactions. getTransaction below shares this path, adds
     * a currency and sends no token.
     */
    @GET("users/{user-uuid}/transactions")
    suspend fun listTransactions(
            @Header("N1-ACCESS-TOKEN") accessToken: String,
            @Path("user-uuid") uuid: String,
            @Query("idType") idType: String,
            @Query("id") id: String): Response<TransactionResponse>

    /**
     * The idempotency key comes before the token here but after it in createPaymentCode and
     * createStoredValue, so positional callers must match each order.
     */
    @POST("users/{user-uuid}/payments")
    suspend fun createPayment(
            @Header("N1-IDEMPOTENCY-KEY") idempotencyKey: String,
            @Header("N1-ACCESS-TOKEN") accessToken: String,
            @Path("user-uuid") uuid: String, @Body payment: PayRequestData): Response<PayResponse>

    @POST("users/{user-uuid}/payment-codes")
    suspend fun createPaymentCode(
            @Header("N1-ACCESS-TOKEN") accessToken: String,
            @Header("N1-IDEMPOTENCY-KEY") idempotentKey: String,
            @Path("user-uuid") uuid: String,
            @Body request: PaymentCodeRequest): Response<TransactionData>

    /**
     * The lookup uses the code alone, with no user path and no token header.
     */
    @GET("pending-payments")
    suspend fun getPendingPayments(@Query("code") code: String): Response<PendingPayment>

    /**
     * A POST to the method's /void path with a VoidPaymentData body, and a successful answer
     * carries only the status.
     */
    @POST("users/{user-uuid}/payment-methods/{payment-method-id}/void")
    suspend fun voidPaymentMethod(
            @Header("N1-ACCESS-TOKEN") accessToken: String,
            @Path("user-uuid") uuid: String,
            @Path("payment-method-id") methodId: String, @Body grant: VoidPaymentData): Response<Unit>

    /**
     * The token comes first and the idempotency key second, the same order as in
     * createPaymentCode.
     */
    @POST("users/{user-uuid}/stored-values")
    suspend fun createStoredValue(
            @Header("N1-ACCESS-TOKEN") accessToken: String,
            @Header("N1-IDEMPOTENCY-KEY") idempotencyKey: String,
            @Path("user-uuid") uuid: String,
            @Body storedValue: StoredValueRequest): Response<StoredValueResponse>

    /**
     * With Response<Unit>, only the status tells success, and the answer brings back no card
     * state, so any local card list has to be updated by the caller.
     */
    @POST("users/{user-uuid}/payment-methods/{payment-method-id}/set-default")
    suspend fun setDefaultPaymentMethod(
            @Header("N1-ACCESS-TOKEN") accessToken: String,
            @Path("user-uuid") uuid: String,
            @Path("payment-method-id") methodId: String,
            @Body payTypeData: SetDefaultMethodCallback
    ): Response<Unit>

    /** A card's instalment options for an amount (our path; no file names one). */
    @GET("users/{user-uuid}/payment-methods/{payment-method-id}/instalments")
    suspend fun getInstalments(
            @Header("N1-ACCESS-TOKEN") accessToken: String,
            @Path("user-uuid") uuid: String,
            @Path("payment-method-id") methodId: String,
            @Query("amount") amount: String): Response<FetchInstalmentsResult>

    /** A top-up's transaction (GetTransactionCoroutine's form). */
    @GET("users/{user-uuid}/transactions")
    suspend fun getTransaction(
            @Path("user-uuid") uuid: String,
            @Query("idType") idType: String,
            @Query("id") id: String,
            @Query("currency") currency: String): Response<StoredValueTransactionDetail>

    /** Checks the current passcode (CheckPasscodeContinuation's form; our path). */
    @POST("users/{user-uuid}/transaction-passcodes/check")
    suspend fun checkPasscode(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") userId: String, @Body body: PasscodeData): Response<Unit>

    /** Sets a passcode, the old one beside the new (SetPasscodeCoroutine's form; our path). */
    @POST("transaction-passcodes/set")
    suspend fun setPasscode(@Header("N1-OLD-PASSCODE") oldPasscode: String, @Header("N1-NEW-PASSCODE") newPasscode: String, @Body passcodeData: PasscodeData): Response<Unit>

    /** Checks a reset's grant before the reset (CheckResetPasscodeCoroutine's form; our path). */
    @POST("users/{user-uuid}/transaction-passcodes/reset/check")
    suspend fun request(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body body: NewPasscodeData): Response<Unit>

    /** Checks a verification code without using it (VerifyCodeSuspendLambda's form; our path). */
    @POST("users/{user-uuid}/verifications/check")
    suspend fun request(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Body body: VerificationRequest2): Response<Unit>

    /** The login intent in LoginIntentCoroutine's name (createLoginIntent's path). */
    @POST("login-intents")
    suspend fun loginIntent(@Body body: DuplicateLoginData): Response<LoginIntentData>

    /** Completes a login intent with its code, in VerifyLoginCoroutine's name (submitLoginIntent's path). */
    @POST("login-intents/{login-intent-id}")
    suspend fun verify(@Path("login-intent-id") intentId: String, @Body body: VerifyCode): Response<MultipassData>

    /** The user's payment methods in PaymentMethodsRequest's form (listPaymentMethods' path). */
    @GET("users/{user-uuid}/payment-methods")
    suspend fun getPaymentMethods(
            @Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String,
            @Query("currency") currency: String?,
            @Query("payType") payType: String,
            @Query("scope") scope: String): Response<PaymentMethodData>

    /** One payment method in PaymentMethodDetailSuspendLambda's form (getPaymentMethod's path). */
    @GET("users/{user-uuid}/payment-methods/{payment-method-id}")
    suspend fun getPaymentMethodDetail(@Path("payment-method-id") methodId: String,
                                       @Path("user-uuid") uuid: String,
                                       @Header("N1-ACCESS-TOKEN") accessToken: String,
                                       @Query("amount") amount: String): Response<CreditCardDetailResponse>

    /** The recommendations in GetRecommendationsCoroutine's name (getRecommendations' path). */
    @GET("users/{user-uuid}/recommendations")
    suspend fun getIntegratingPaymentMethods(@Header("N1-ACCESS-TOKEN") accessToken: String, @Path("user-uuid") uuid: String, @Query("transactionType") transactionType: String, @Query("source") source: String): Response<RecommendationsData>
}
