/*
 * Shows the fragment's progress bar while the observed loading flag is true and sets it to GONE,
 * so it takes no layout space, when the flag is false.
 */
package jalrirel

import android.view.View
import android.widget.ProgressBar
import androidx.lifecycle.Observer
import com.torlanix.jalrirel.JalriRelFragment

class LoadingObserver(private val fragment: JalriRelFragment) : Observer<Boolean> {
    override fun onChanged(isLoading: Boolean) {
        if (isLoading) {
            (fragment.progressBar.value as ProgressBar).visibility = View.VISIBLE
        } else {
            (fragment.progressBar.value as ProgressBar).visibility = View.GONE
        }
    }
}
