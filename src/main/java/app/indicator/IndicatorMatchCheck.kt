/*
 * Tells whether this indicator string equals the model's currently selected indicator.
 */
package app.indicator

import anchor.IndexAnchorState as IndicatorModel

class IndicatorMatchCheck(
    private val indicator: String, private val model: IndicatorModel
) : () -> Boolean {
    override fun invoke(): Boolean {
        return indicator == model.selectedIndicator.value
    }
}
