package welcomepage

import api.coroutines.BrilazaCmsRecommendationSettingFetch
import api.coroutines.PromotionApi
import app.cms.CmsRecommendationSettings
import app.shopconfig.AppConfig
import app.shopconfig.SharedPreferencesFactory
import com.google.gson.Gson
import com.torlanix.data.model.recommendprodcut.ProductRecommendationConfig

internal suspend fun WelcomePageViewModel.productRecommendationConfigSync() {
    // Saves the whole response (its payload under `data`, as ProductRecommendationConfigPrefs reads it)
    // as JSON under a fixed key. apply() writes it asynchronously.
    PromotionApi.getProductRecommendationConfig(AppConfig.getShopId(), 2).let {
        SharedPreferencesFactory(usecase.context).getDefaultPref().edit().apply {
            putString("com.torlanix.product.recommedation.config", Gson().toJson(ProductRecommendationConfig(it)))
            apply()
        }
    }
    // Whether Brilaza recommends the products of the shop's CMS modules (the shop's setting).
    CmsRecommendationSettings(usecase.context).isBrilazaActive =
        BrilazaCmsRecommendationSettingFetch(AppConfig.getShopId()).fetch().data?.isBrilazaActive == true
}
