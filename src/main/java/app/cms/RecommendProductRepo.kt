/*
 * Fetches recommended products from a service chosen by source type, labelling each request with
 * module and page names. It also checks whether Brilaza recommendations apply. Both a missing
 * service and a null fetch result come back as an empty RecommendationResult.
 */
package app.cms

import android.content.Context
import com.torlanix.data.model.cms.CmsModuleEnum
import recommend.RecommendSourceType
import app.recommend.model.RecommendationResult
import resources.StringResources

class RecommendProductRepo(val context: Context) {

    suspend fun getRecommendProducts(
        pageType: PageType,
        cmsModuleEnum: CmsModuleEnum,
        sourceType: RecommendSourceType,
        sourceId: String?,
        limit: Int?
    ): RecommendationResult {
        // If no service exists for this source type, the call returns an empty result.
        val service = RecommendSourceType.newRecommendServiceFactory(sourceType, context) ?: return RecommendationResult()
        // Only the three product modules get a label: ProductB gives the fa_cms_product_b string,
        // and any other module gives an empty string.
        val fa_cms_product_ab = when (cmsModuleEnum) {
            CmsModuleEnum.ProductA -> context.getString(StringResources.fa_cms_product_a)
            CmsModuleEnum.ProductB -> context.getString(StringResources.fa_cms_product_b)
            CmsModuleEnum.ProductC -> context.getString(StringResources.fa_cms_product_c)
            else -> ""
        }
        // The when covers every PageType, so adding a page type requires adding a branch here.
        val fa_custom_page_type = when (pageType) {
            PageType.MainPage -> context.getString(StringResources.fa_home)
            PageType.HiddenPage -> context.getString(StringResources.fa_hidden_page)
            PageType.CustomPage -> context.getString(StringResources.fa_custom_page)
        }

        // A null sourceId is sent as an empty string.
        return service.fetchRecommendProducts(fa_cms_product_ab, fa_custom_page_type, sourceId.orEmpty(), limit) ?: RecommendationResult()
    }

    /**
     * True only when the stored flag is on, the source is Brilaza and modeId is exactly "p2i". The
     * settings are re-read on every call.
     */
    fun isBrilazaEnabled(sourceType: RecommendSourceType, modeId: String): Boolean {
        val brilazaSettings = CmsRecommendationSettings(context)
        return brilazaSettings.isBrilazaActive && sourceType == RecommendSourceType.Brilaza && modeId == "p2i"
    }
}
