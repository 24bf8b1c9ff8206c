/*
 * Routes view clicks to one of three actions chosen by an integer code, casting the untyped target
 * to the type that action needs.
 */
package unnamed

import android.view.View
import com.torlanix.px.selectstore.selectarea.AreaSelection
import com.torlanix.px.selectstore.selectarea.SelectAreaFragment
import com.torlanix.ui.ProductBottomButton

/**
 * Click listener shared by several views; [kind] selects the action run for [target].
 */
class ViewClickHandler(
    val target: Any,
    val kind: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        // Kind 0 forwards the card's current product to its nearby-stocks listener, kind 1 sets
        // the fragment to the City level, and any other value calls the bottom button's listener.
        // A target of the wrong type throws ClassCastException at click time.
        when (kind) {
            0 -> {
                val card = target as ProductCardView
                val listener = card.nearByStocksClickListener
                if (listener != null) {
                    // A null current product gives id 0 and empty name and code, and the listener
                    // is still called.
                    val id = card.vm.currentProduct()?.id ?: 0
                    val name = card.vm.currentProduct()?.name ?: ""
                    val code = card.vm.currentProduct()?.code ?: ""
                    listener.invoke(id, name, code)
                }
            }
            1 -> {
                val fragment = target as SelectAreaFragment
                fragment.selectLevel(AreaSelection.Level.City)
            }
            else -> {
                val button = target as ProductBottomButton
                button.listener.onButtonClick()
            }
        }
    }
}
