/*
 * Observer that shows the fragment's loadingView on true and sets it to GONE on false.
 */
package listeners

import android.view.View
import androidx.lifecycle.Observer
import com.torlanix.px.telremex.PxTelreMexFragment

public data class FooterObserver(val fragment: PxTelreMexFragment) : Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        if (t) {
            fragment.binding.loadingView.visibility = View.VISIBLE
        } else {
            fragment.binding.loadingView.visibility = View.GONE
        }
    }
}
