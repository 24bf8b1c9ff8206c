package app.cms.repo

import app.cms.PageType
import app.cms.response.ModuleResponse
import cmssetting.ModuleSettings
import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.torlanix.data.model.cms.CmsModuleEnum
import com.torlanix.data.model.cms.model.CmsPageResponse
import com.torlanix.retrofit.TorlaNixApiClient
import com.torlanix.retrofit.apiservice.CmsApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import network.ApiResponseHandler

/**
 * The CMS pages of the shop [shopId] from the web API: the home page, hidden pages and custom pages
 * (named by their page code), and their modules read for the page.
 */
class CmsRepository(val shopId: Int) {

    private val gson: Gson = TorlaNixApiClient.gson

    /** The page of [pageType] ([pageCode] for hidden and custom pages); an API failure throws. */
    suspend fun getPageData(pageType: PageType, pageCode: String?): CmsPageResponse = withContext(Dispatchers.IO) {
        ApiResponseHandler.handle(TorlaNixApiClient.create(CmsApiService::class.java).getCmsPageData(shopId, pageType.name, pageCode))
    }

    /** The page's modules of the types this app shows, read into their data, in display order. */
    fun toModuleWrappers(page: CmsPageResponse) = page.toModuleWrappers(gson)

    /**
     * The page's modules of [type] as the server sent them, for the updaters that fill those
     * modules later (their settings read, their raw data kept).
     */
    fun moduleResponses(page: CmsPageResponse, type: CmsModuleEnum): List<ModuleResponse<ModuleSettings, JsonElement>> =
        page.data?.modules.orEmpty()
            .filter { CmsModuleEnum.from(it.moduleType) == type }
            .map { module ->
                val source = module.data ?: JsonObject()
                ModuleResponse(type, module.moduleKey.orEmpty(), gson.fromJson(source, ModuleSettings::class.java), source)
            }
}
