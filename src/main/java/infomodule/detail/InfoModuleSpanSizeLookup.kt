/*
 * Supplies the grid's span width for each adapter position, reading the fragment's adapter on
 * every call.
 */
package infomodule.detail

import androidx.recyclerview.widget.GridLayoutManager
import com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2

class InfoModuleSpanSizeLookup(private val fragment: InfoModuleDetailFragmentV2) : GridLayoutManager.SpanSizeLookup() {

    // Items of view type 5 take a single column; everything else spans 2.
    override fun getSpanSize(position: Int): Int {
        // Without an adapter, or for a position past the end of its items, the full width of 2 is
        // returned; for example, position 3 with 3 items gets 2.
        val infoModuleAdapter = fragment.adapter ?: return 2
        if (infoModuleAdapter.items.size > 0 && infoModuleAdapter.items.size > position) {
            return if (infoModuleAdapter.items[position].viewType() != 5) {
                2
            } else {
                1
            }
        }
        return 2
    }
}
