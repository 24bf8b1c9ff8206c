/*
 * Reacts to a load failure by hiding the content layout and always showing a short system-busy
 * toast.
 */
package dorvirex

import android.view.View
import android.widget.Toast
import app.callbacks.StringRes2
import com.torlanix.px.selectstore.dorvirex.NearbyRetailStoreStocksPopup

class ErrorStateLambda(private val popup: NearbyRetailStoreStocksPopup) : (VerifyCodeFragmentConfig) -> Unit {
    override operator fun invoke(config: VerifyCodeFragmentConfig) {
        popup.binding.contentLayout.visibility = View.INVISIBLE

        // If the stock list is already visible, it stays, and only the toast reports the error.
        // Otherwise the empty-state layout shows the busy message.
        if (popup.binding.stockRecyclerView.visibility == View.GONE) {
            popup.binding.emptyStateLayout.visibility = View.VISIBLE
            popup.binding.messageText.text = popup.getString(StringRes2.alert_system_busy)
        }

        Toast.makeText(popup.requireContext(), popup.getString(StringRes2.alert_system_busy), Toast.LENGTH_SHORT).show()
    }
}
