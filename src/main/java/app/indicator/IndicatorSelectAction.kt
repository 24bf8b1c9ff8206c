/*
 * Handles picking an indicator by running the caller's callback, then storing the indicator and
 * its entry index in the model.
 */
package app.indicator

import anchor.IndexAnchorState as IndicatorModel

class IndicatorSelectAction(
    private val onSelected: () -> Unit, private val model: IndicatorModel, private val indicator: String
) : () -> Unit {
    override fun invoke() {
        onSelected()
        // If no entry has this key, the index falls back to 0.
        model.selectedIndex.value = model.entries.value.firstOrNull { it.key == indicator }
            ?.index ?: 0

        model.selectedIndicator.value = indicator
    }
}
