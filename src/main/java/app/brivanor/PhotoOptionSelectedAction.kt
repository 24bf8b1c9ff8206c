/*
 * Handles the chosen photo option through the fragment's photoHelper, which supplies the context,
 * launchers and popups. Camera checks the camera permission first, Gallery opens an image picker,
 * and Delete asks for confirmation in an AlertDialogFragment. Any other option does nothing.
 */
package app.brivanor

import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import app.callbacks.StringRes2
import app.ui.dialog2.MessageUtils
import app.shopconfig.AppConfig
import com.torlanix.base.views.dialog.AlertDialogFragment
import com.torlanix.brivanor.v3.BrivaNorFragmentV3

class PhotoOptionSelectedAction(private val fragment: BrivaNorFragmentV3) : (PhotoOption) -> Unit {
    override fun invoke(option: PhotoOption) {
        val value = fragment.photoHelper
        val context = value.context
        when (option) {
            PhotoOption.Camera -> {
                // Any other result means camera permission is not held yet.
                if (ContextCompat.checkSelfPermission(context, "android.permission.CAMERA") != PackageManager.PERMISSION_GRANTED) {
                    // After an earlier denial the system asks for a rationale, so a dialog naming
                    // the shop explains first, with DialogClickListener on its confirm button;
                    // otherwise the permission request is launched directly.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            value.fragment.requireActivity(),
                            "android.permission.CAMERA"
                        )
                    ) {
                        MessageUtils.showAlertDialog(
                            context,
                            context.getString(StringRes2.camera_permission_allow_dialog_title),
                            context.getString(StringRes2.member_zone_request_camera_permission_message, AppConfig.shopName),
                            DialogClickListener(value, 0),
                            context.getString(StringRes2.camera_permission_allow_dialog_btn),
                            DialogCancelAction(0)
                        )
                    } else {
                        // If permissionLauncher is null, the safe call skips the request and
                        // nothing is shown.
                        value.permissionLauncher?.launch("android.permission.CAMERA")
                    }
                } else {
                    value.launchCamera()
                }
            }

            PhotoOption.Gallery -> {
                try {
                    val intent = if (Build.VERSION.SDK_INT >= 33) {
                        Intent("android.provider.action.PICK_IMAGES")
                    } else {
                        Intent("android.intent.action.PICK").apply {
                            setType("image/*")
                        }
                    }
                    // A null photoEditLauncher does nothing. An exception thrown while launching,
                    // such as no app handling the intent, shows the no-gallery popup instead.
                    value.photoEditLauncher?.launch(intent)
                } catch (e: Exception) {
                    value.showPopup(
                        message = context.getString(StringRes2.member_zone_no_gallery_message)
                    )
                }
            }

            PhotoOption.Delete -> {
                // The texts and flags go into the arguments bundle, while the button listeners are
                // set as properties before show.
                val activity: FragmentActivity = value.fragment.requireActivity()
                val message = context.getString(StringRes2.member_zone_delete_photo_confirm_title)
                val ok = StringRes2.ok
                val positiveListener = DialogButtonClickListener(value, 0)
                val positiveText = activity.getString(ok)
                val negativeText = context.getString(StringRes2.cancel)
                val negativeListener = DialogNegativeAction()
                val supportFragmentManager = activity.supportFragmentManager
                val dialog = AlertDialogFragment()
                val bundle = Bundle()
                bundle.putString("title", null)
                bundle.putString("message", message)
                bundle.putBoolean("cancelable", false)
                bundle.putString("positiveButtonText", positiveText)
                bundle.putString("negativeButtonText", negativeText)
                dialog.arguments = bundle
                dialog.positiveListener = positiveListener
                dialog.negativeListener = negativeListener
                // The dialog is shown on the activity's fragment manager under a fixed tag, not on
                // the fragment's child manager.
                dialog.show(supportFragmentManager, "com.torlanix.dialogs.alertDialog")
            }

            else -> {}
        }
    }
}
