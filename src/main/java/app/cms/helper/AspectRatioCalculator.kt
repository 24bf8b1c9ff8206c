/*
 * Turns a CardEdgeScale's colon-separated ratio text into a Double through a single stateless
 * static helper, falling back to 1.0 whenever no usable value comes out.
 */
package app.cms.helper

import app.util.AppLogger
import com.torlanix.data.model.cms.attribute.productA.CardEdgeScale

object AspectRatioCalculator {
    /**
     * 解析 Model 裡的 ratio 字串 ex: "1:1"，回傳後項除以前項的比值。
     * 格式不符、含 0 或解析失敗時回傳 1.0
     */
    @JvmStatic
    fun calculateRatio(cardEdgeScale: CardEdgeScale?): Double {
        cardEdgeScale?.let {
            val ratio = it.ratio ?: return 1.0
            try {
                // "16:9" splits to [16.0, 9.0] and gives 9.0 / 16.0 = 0.5625, while "1:2:3" has
                // three parts and gives 1.0.
                ratio.split(":").map { it.toDouble() }.let {
                    if (it.any { it == 0.0 }) return 1.0
                    return when (it.size) {
                        2 -> (it[1] / it[0])
                        else -> 1.0
                    }
                }
            } catch (e: Exception) {
                AppLogger.getInstance().recordException(Exception("HeightWidthRatio calculate failed, origin ratio text: $ratio", e))
            }
        }
        return 1.0
    }
}
