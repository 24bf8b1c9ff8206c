package app.currency

import android.content.Context
import api.coroutines.WelcomeApi
import app.shopconfig.AppConfig
import dm.ApiResult
import errors.ErrorCodes
import json.GsonProvider
import welcomepage.CurrencyRate

/** The exchange rates of the shop's currencies, kept in the "com.torlanix.currency" preferences. */
class CurrencyRateRepository(context: Context) {
    private val prefs = context.applicationContext.getSharedPreferences("com.torlanix.currency", Context.MODE_PRIVATE)

    /** Fetches the rates and stores them; a failure is thrown tagged with [errorCode]. */
    suspend fun updateRate(errorCode: ErrorCodes.ErrorCode) {
        val rates = try {
            ApiResult.from(WelcomeApi.service.getCurrencyRates(AppConfig.getShopId())).data ?: emptyList()
        } catch (e: Exception) {
            throw Exception("[${errorCode.code}] currency rate update failed: ${e.message}", e)
        }
        prefs.edit().putString("rates", GsonProvider.gson.toJson(rates)).apply()
    }

    /** The stored rate of [currency] against the sales currency, or null. */
    fun getRate(currency: String): Double? =
        prefs.getString("rates", null)
            ?.let { GsonProvider.gson.fromJson(it, Array<CurrencyRate>::class.java) }
            ?.firstOrNull { it.currency == currency }?.rate
}

/** Currency conversion for prices. */
class CurrencyRateManager(context: Context) {
    val rateRepository = CurrencyRateRepository(context)
}
