/*
 * Opens the camera or the photo editor for a fragment, and shows an error popup when the camera
 * cannot open. The owner must assign the launchers before use: a null launcher makes
 * launchPhotoEdit do nothing and makes launchCamera skip the launch. launchCamera reuses an
 * existing media-store entry for a fixed file name, or inserts one, and keeps its URI in photoUri
 * for the camera to write to.
 */
package app.brivanor

import android.content.ContentValues
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.callbacks.StringRes2 as StringR
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import com.torlanix.brivanor.v3.dialog.NormalCustomPopup
import com.torlanix.brivanor.v3.photoedit.PhotoEditActivity

class BrivaNorPhotoPicker(fragment: BrivaNorFragmentV3) {

    var viewModel: BrivaNorViewModelV3? = null

    val fragment: Fragment = fragment

    /**
     * This is read at construction, so the fragment must already be attached, because
     * requireContext throws otherwise.
     */
    val context = fragment.requireContext()

    var cameraLauncher: ActivityResultLauncher<Uri>? = null

    var photoEditLauncher: ActivityResultLauncher<Intent>? = null

    var photoEditResultLauncher: ActivityResultLauncher<Intent>? = null

    var permissionLauncher: ActivityResultLauncher<String>? = null

    var photoUri: Uri? = null

    fun launchPhotoEdit(photoUri: Uri, isFromCamera: Boolean) {
        photoEditResultLauncher?.let {
            val intent = Intent()
            intent.setClass(context, PhotoEditActivity::class.java)
            intent.putExtra("arg_is_from_camera", isFromCamera)
            intent.putExtra("arg_photo_uri", photoUri)
            it.launch(intent)
        }
    }

    fun launchCamera() {
        // The name is fixed, so each capture looks up and reuses the same media-store entry
        // instead of adding a new one.
        val photoUriName = "my_photo.jpeg"
        val values = ContentValues()
        values.put(MediaStore.Images.Media.DISPLAY_NAME, photoUriName)
        values.put(
            MediaStore.Images.Media.MIME_TYPE, "image/jpeg"
        )
        values.put(
            MediaStore.Images.Media.RELATIVE_PATH,
            MediaStorePhotoUtils.getPicturesDirectory()
        )
        photoUri = MediaStorePhotoUtils.findPhotoUri(
            context.contentResolver,
            photoUriName
        ).run {
            // If no entry is found, a new one is inserted. photoUri can still be null if the
            // insert returns null.
            this ?: context.contentResolver?.insert(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                values
            )
        }
        // Any exception from the launch, such as having no camera app, becomes a popup instead of
        // being propagated.
        try {
            cameraLauncher?.launch(photoUri)
        } catch (e: Exception) {
            showPopup(context.getString(StringR.member_zone_cannot_open_camera))
        }
    }

    fun showPopup(message: String) {
        NormalCustomPopup.newInstance(
            message = message
        ).let {
            // The primary button only dismisses the popup, and the secondary action is cleared.
            it.onPrimaryAction = DismissPopupAction(it)
            it.onSecondaryAction = null
            it.show(fragment.parentFragmentManager, "NormalCustomDialog")
        }
    }
}
