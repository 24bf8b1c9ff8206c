package customui

import app.shopconfig.AppConfig
import app.shopconfig.cachedPage
import app.shopconfig.savePage
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import com.torlanix.data.model.customui.type.CustomUIPageType
import com.torlanix.data.model.customui.type.CustomUIScreenType
import com.torlanix.retrofit.TorlaNixApiClient
import java.io.IOException
import retrofit2.HttpException

/**
 * Loads the shop's custom UI pages from the server.
 */
class CustomUiUseCase(
    private val service: CustomUiApiService = TorlaNixApiClient.create(CustomUiApiService::class.java),
) {
    /** The [page] of [screen]; throws when the request fails or the server sent no page. */
    suspend fun load(screen: CustomUIScreenType, page: CustomUIPageType): CustomUIPageDataWrapper {
        // A page the server sent is kept (CustomUIConfig); when the request fails the kept page serves.
        val context = app.callbacks.AppContextHolder.context
        val config = app.shopconfig.CustomUIConfig(context)
        val key = "${screen.name}/${page.name}"
        try {
            val response = service.getPageData(AppConfig.getShopId(), screen.name, page.name)
            val data = response.Data ?: throw IOException("CustomUI ${screen.name}/${page.name}: ${response.Message}")
            config.savePage(context, key, data)
            return data
        } catch (e: IOException) {
            return config.cachedPage(context, key) ?: throw e
        } catch (e: HttpException) {
            return config.cachedPage(context, key) ?: throw e
        }
    }
}
