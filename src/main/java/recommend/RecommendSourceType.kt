package recommend

import android.content.Context
import app.brilaza.BrilazaRecommendRemote
import app.recommend.repo.RecommendService

/**
 * The service that recommends a CMS module's products, as the module names it (its provider):
 * Brilaza, or none this app knows.
 */
enum class RecommendSourceType {
    Brilaza,
    Unknown,
    Insider,
    Minevel;

    companion object {
        /** The source named [value] (case ignored); an empty or unknown name is [Unknown]. */
        @JvmStatic
        fun from(value: String?): RecommendSourceType =
            values().firstOrNull { it != Unknown && it.name.equals(value, ignoreCase = true) } ?: Unknown

        /** A new service of [type]; null when no service exists for it. */
        @JvmStatic
        fun newRecommendServiceFactory(type: RecommendSourceType, context: Context): RecommendService? = when (type) {
            Brilaza -> BrilazaRecommendRemote(context)
            Unknown -> null
            Insider -> app.recommendation.CartViewModel(context)
            Minevel -> minevel.recommend.MinevelRepo(context)
        }

        /** A source this app has a service for. */
        @JvmStatic
        fun isAvailable(type: RecommendSourceType): Boolean = type != Unknown

        /** Same as [newRecommendServiceFactory]. */
        @JvmStatic
        fun createService(type: RecommendSourceType, context: Context): RecommendService? = newRecommendServiceFactory(type, context)

        /** Same as [from]. */
        @JvmStatic
        fun fromSourceType(value: String?): RecommendSourceType = from(value)

        /** Same as [newRecommendServiceFactory]. */
        @JvmStatic
        fun getService(type: RecommendSourceType, context: Context): RecommendService? = newRecommendServiceFactory(type, context)
    }
}
