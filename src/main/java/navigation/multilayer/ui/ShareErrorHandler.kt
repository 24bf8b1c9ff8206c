/*
 * Builds a share intent with a subject read from the fragment's context and the given string as
 * its text, then starts sharing from that context.
 */
package navigation.multilayer.ui

import com.torlanix.navigationpage.multilayer.MultiLayerNavigationFragment
import share.ShareIntent
import share.Shareable

class ShareErrorHandler(private val fragment: MultiLayerNavigationFragment) : (String?) -> Unit {
    override fun invoke(text: String?) {
        val source = Shareable.Source(fragment.context)
        // Any exception from reading the subject or sharing is caught and dropped, so a failed
        // share leaves the screen unchanged.
        try {
            val shareable = source.read()
            val intent = ShareIntent()
            intent.subject = shareable
            intent.text = text
            intent.share(fragment.context)
        } catch (exception: Exception) { }
    }
}
