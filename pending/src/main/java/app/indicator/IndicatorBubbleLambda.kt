/*
 * Packs the arguments of one IndicatorItem call into a (Composer, Int) function so that call can
 * be run again with a given composer.
 */
package app.indicator

import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class IndicatorBubbleLambda(
    private val modifier: Modifier,
    private val text: String,
    private val visible: State<Boolean>,
    private val onClick: () -> Unit,
    private val flags: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, i: Int) {
        // The passed Int is ignored; the stored flags are reused with bit 0 set.
        IndicatorItem(modifier, text, visible, onClick, composer, updateChangedFlags(flags or 1))
    }
}
