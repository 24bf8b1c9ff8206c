/*
 * When invoked, loads the areas into the view's adapter, titles the view with the selected area's
 * text, and shows the close view only when showSelectAction is true.
 */
package shipping

import android.view.View
import hr.ListSelection
import shippingarea.RecommendWrapper

class ShippingAreaSelectedBinder(private val shippingAreaView: ShippingAreaView,
                                 private val areas: List<RecommendWrapper>,
                                 private val showSelectAction: Boolean) : () -> Unit {

    override fun invoke() {
        shippingAreaView.adapter.setData(areas)
        // Title falls back to an empty string when ListSelection.selectedArea yields null or an item without text.
        val title : String = ListSelection.selectedArea(areas)?.text ?: ""
        shippingAreaView.titleView.text = title

        if (showSelectAction) {
            shippingAreaView.closeView.visibility = View.VISIBLE
            // Only this branch sets the click listener; the GONE branch leaves any listener set
            // earlier in place.
            shippingAreaView.closeView.setOnClickListener(this::onCloseViewClick)
        }else {
            shippingAreaView.closeView.visibility = View.GONE
        }

    }

    /**
     * Has the View.OnClickListener shape so it can be passed as a method reference; the clicked
     * view is ignored.
     */
    private fun onCloseViewClick(view: View) {
        shippingAreaView.onCloseClick()
    }
}
