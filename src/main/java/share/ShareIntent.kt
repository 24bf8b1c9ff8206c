package share

import android.app.Activity
import android.content.Context
import android.content.Intent

/**
 * One share of the app: the subject and the body handed to the system's share sheet
 * (ACTION_SEND, text/plain). Callers fill either [subject] and [text] directly, or the parts the
 * body is made of ([title], [message] and one of [link], [shortLink], [url]).
 */
class ShareIntent {
    var title: String? = null
    var subject: String? = null
    var text: String? = null
    var message: String? = null
    var link: String? = null
    var shortLink: String? = null
    var url: String? = null
    /** The category the shared list shows, for the screen that observes this share. */
    var categoryId: Int? = null

    /** The subject: the one given, else the title. */
    fun shareSubject(): String? = subject ?: title

    /** The body: the text given, else the message (or the title) and the link on its own line. */
    fun shareText(): String =
        text ?: listOfNotNull(message ?: title, link ?: shortLink ?: url).joinToString("\n")

    /** Opens the share sheet; without a context nothing is shared. */
    fun share(context: Context?) {
        context ?: return
        val send = Intent(Intent.ACTION_SEND).apply {
            type = "text/plain"
            shareSubject()?.let { putExtra(Intent.EXTRA_SUBJECT, it) }
            putExtra(Intent.EXTRA_TEXT, shareText())
        }
        val chooser = Intent.createChooser(send, shareSubject())
        if (context !is Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(chooser)
    }
}
