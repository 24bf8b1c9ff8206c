package customui

import com.torlanix.data.model.customui.CustomUIPageDataWrapper
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The shop's custom UI pages (the home screen's footer bar, the side bar's shortcuts).
 */
interface CustomUiApiService {

    @GET("webapi/CustomUI/GetPageData/{shopId}")
    suspend fun getPageData(
        @Path("shopId") shopId: Int,
        @Query("screenType") screenType: String,
        @Query("pageType") pageType: String,
    ): CustomUIPageDataResponse
}

/** The page response; [Data] holds the page. */
data class CustomUIPageDataResponse(
    val ReturnCode: String?,
    val Message: String?,
    val Data: CustomUIPageDataWrapper?,
)
