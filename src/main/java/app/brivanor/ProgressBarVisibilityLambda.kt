/*
 * Shows the fragment's progress bar while loading and otherwise hides it with GONE, which also
 * frees its layout space.
 */
package app.brivanor

import android.view.View
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import models.LoadingEvent

class ProgressBarVisibilityLambda(private val fragment: BrivaNorFragmentV3) : (LoadingEvent) -> Unit {
    override fun invoke(event: LoadingEvent) {
        fragment.progressBar.visibility = if (event.isLoading) View.VISIBLE else View.GONE
    }
}
