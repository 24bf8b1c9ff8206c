/*
 * Carries the source id for country list requests and the Context used to read the language
 * preference.
 */
package app.login.countrycode

import android.content.Context

class CountryCodeInputRepository(
    val sourceId: Int,
    val context: Context
)
