/*
 * Takes the activity out of a weak reference once, at construction, and lazily builds an intent
 * that opens MainActivity in a new task.
 */
package welcomepage

import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.torlanix.MainActivity
import java.lang.ref.WeakReference

class MainActivityIntentHolder(weakReference: WeakReference<FragmentActivity?>) {
    val activity: FragmentActivity? = weakReference.get()

    private val mainIntentLazy = lazy {
        activity?.let {
            Intent(it, MainActivity::class.java).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
    }

    /**
     * Null when the activity was null; otherwise the same Intent instance on every call.
     */
    fun getMainIntent() = mainIntentLazy.value
}
