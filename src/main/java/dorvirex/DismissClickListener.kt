/*
 * Closes the popup on any click, whichever view was clicked.
 */
package dorvirex

import android.view.View
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class DismissClickListener(private val popup: NearbyRetailStoreStocksPopup) : View.OnClickListener {
    override fun onClick(view: View) {
        popup.dismiss()
    }
}
