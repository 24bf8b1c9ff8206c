package com.torlanix.postnotification

import android.app.AlertDialog
import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.torlanix.R
import notification.PostNotificationMode

/**
 * Explains why the app posts notifications. In [PostNotificationMode.REQUEST] the confirm button
 * runs [listener] (which asks for the permission); the other button only closes the prompt.
 */
class PostNotificationDialog : DialogFragment() {

    var mode: PostNotificationMode = PostNotificationMode.REQUEST
    var listener: Function0<*>? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(R.string.post_notification_title)
            .setMessage(R.string.post_notification_message)
            .setPositiveButton(R.string.post_notification_allow) { _, _ ->
                if (mode == PostNotificationMode.REQUEST) listener?.invoke()
            }
            .setNegativeButton(R.string.post_notification_later, null)
            .create()

    /** Run when the prompt is closed by dratera.ClickActionListener's branch 3. */
    var onDismissAction: (() -> Unit)? = null
}
