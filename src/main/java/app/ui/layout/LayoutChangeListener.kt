package app.ui.layout

import android.view.ViewGroup

/**
 * Contract implemented by container views. A descendant view walks up its parent chain looking
 * for an implementer of this interface and hands its layout change to it.
 */
interface LayoutChangeListener {
    /**
     * Called when a descendant view requests a layout change.
     *
     * @param layoutChange Callback containing the layout modification logic
     */
    fun requestLayoutChange(
        layoutChange: () -> Unit,
        viewGroup: ViewGroup?,
        otherViewGroup: ViewGroup?,
    )
}
