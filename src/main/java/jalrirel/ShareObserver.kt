/*
 * Starts a share from the fragment's activity when a share URL arrives, using the fragment's share
 * title as the subject and the URL as the text. Null values do nothing.
 */
package jalrirel

import androidx.lifecycle.Observer
import com.torlanix.jalrirel.JalriRelFragment
import share.ShareIntent

class ShareObserver(private val fragment: JalriRelFragment) : Observer<String?> {
    override fun onChanged(shareUrl: String?) {
        if (shareUrl != null) {
            val share = fragment.shareable
            val shareTitle = share.getShareTitle()
            val shareIntent = ShareIntent().apply {
                subject = shareTitle
                text = shareUrl
            }
            shareIntent.share(fragment.activity)
        }
    }
}
