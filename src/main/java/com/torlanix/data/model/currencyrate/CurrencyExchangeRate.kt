package com.torlanix.data.model.currencyrate

/** A currency's exchange rate and when it was set. */
data class CurrencyExchangeRate(val currencyCode: String, val rate: Double, val updateTime: String?)
