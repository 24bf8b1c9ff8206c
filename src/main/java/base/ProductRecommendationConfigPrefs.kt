package base

import android.content.Context
import app.shopconfig.SharedPreferencesFactory
import com.google.gson.Gson
import com.torlanix.data.model.recommendprodcut.ProductRecommendationConfig

/**
 * The product recommendation settings the welcome flow stored (JSON in the default preferences);
 * an empty config when none was stored.
 */
class ProductRecommendationConfigPrefs(private val context: Context) {
    fun getConfig(): ProductRecommendationConfig =
        SharedPreferencesFactory(context).getDefaultPref().getString(KEY, null)
            ?.let { Gson().fromJson(it, ProductRecommendationConfig::class.java) }
            ?: ProductRecommendationConfig()

    /** Same as [getConfig]. */
    fun read(): ProductRecommendationConfig = getConfig()

    companion object {
        /** The key `welcomepage.productRecommendationConfigSync` writes under. */
        private const val KEY = "com.torlanix.product.recommedation.config"
    }
}
