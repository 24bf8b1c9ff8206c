/*
 * Shows each toast event's message as a long-duration toast in the fragment's context.
 */
package app.brivanor

import android.widget.Toast
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import uievent.ShowToastEvent

class ShowToastLambda(private val fragment: BrivaNorFragmentV3) : (ShowToastEvent) -> Unit {
    override fun invoke(event: ShowToastEvent) {
        Toast.makeText(fragment.context, event.message, Toast.LENGTH_LONG).show();
    }
}
