package com.torlanix.retrofit.apiservice

import com.torlanix.data.model.cms.model.CmsPageResponse
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * CMS page data: the home page, hidden pages and custom pages, each a list of modules.
 */
interface CmsApiService {

    /**
     * One CMS page of the shop. [pageType] is "MainPage", "HiddenPage" or "CustomPage"; hidden and
     * custom pages are named by [pageCode].
     */
    @GET("webapi/Cms/GetPageData/{shopId}")
    suspend fun getCmsPageData(
        @Path("shopId") shopId: Int,
        @Query("pageType") pageType: String,
        @Query("pageCode") pageCode: String?,
    ): Response<CmsPageResponse>
}
