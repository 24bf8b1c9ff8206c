/*
 * Fetches the retail store settings for the configured shop, building the query from the shop id
 * and running the request on the IO dispatcher.
 */
package welcomepage

import app.shopconfig.AppConfig
import api.coroutines.FetchRetailStoreSettings
import com.torlanix.base.retrofit.DisplayCodeException
import com.torlanix.graphql.api.welcomePage.Android_getRetailStoreSettingsQuery
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

@Throws(DisplayCodeException::class)
internal suspend fun WelcomePageRepoV2.retailStoreSettingsFetch(): RetailStoreSettings {
    val params = AppConfig.getShopId().let {
        Android_getRetailStoreSettingsQuery(it)
    }
    // The data is force-unwrapped, so a response without data throws NullPointerException.
    return withContext(Dispatchers.IO) {
        FetchRetailStoreSettings(params)
    }.data!!
}
