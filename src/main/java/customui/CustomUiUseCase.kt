package customui

import app.shopconfig.AppConfig
import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import com.torlanix.data.model.customui.type.CustomUIPageType
import com.torlanix.data.model.customui.type.CustomUIScreenType
import com.torlanix.retrofit.TorlaNixApiClient
import java.io.IOException

/**
 * Loads the shop's custom UI pages from the server.
 */
class CustomUiUseCase(
    private val service: CustomUiApiService = TorlaNixApiClient.create(CustomUiApiService::class.java),
) {
    /** The [page] of [screen]; throws when the request fails or the server sent no page. */
    suspend fun load(screen: CustomUIScreenType, page: CustomUIPageType): CustomUIPageDataWrapper {
        val response = service.getPageData(AppConfig.getShopId(), screen.name, page.name)
        return response.Data ?: throw IOException("CustomUI ${screen.name}/${page.name}: ${response.Message}")
    }
}
