/*
 * Shows a short toast telling the user whether deleting a photo succeeded, taking the message from
 * the success or failure string resource on the host's context.
 */
package app.brivanor

import android.widget.Toast
import app.callbacks.StringRes2
import app.state.PhotoDeleteResult

internal class PhotoDeleteResultHandler(
    private val host: BrivaNorPhotoPicker,
) : (PhotoDeleteResult) -> Unit {

    override operator fun invoke(result: PhotoDeleteResult) {
        if (result.success) {

            Toast.makeText(
                host.context,
                host.context.getString(
                    StringRes2.member_zone_delete_photo_success
                ),
                Toast.LENGTH_SHORT
            ).show()
        } else {
            // The failure branch binds the context with let, but both branches read the same
            // host.context and show the same kind of toast.
            host.context.let {
                Toast.makeText(
                    it,
                    it.getString(
                        StringRes2.member_zone_delete_photo_fail
                    ),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }
}
