/*
 * Wires the member-photo picker to the zone fragment and its view model, then returns the picker.
 * A camera shot or a gallery pick goes to the photo editor, with a flag set to true for camera and
 * false for gallery. The editor's saved file is read and uploaded in the view model's scope.
 * Observers bound to the fragment's view lifecycle react to delete and upload results and redraw
 * the avatar whenever member data changes.
 */
package app.brivanor

import android.app.Activity
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.viewModelScope
import app.ui.shared.MemberController
import app.ui.shared.PhotoEditClickListener
import app.util.ImageLoader
import com.torlanix.R
import com.torlanix.brivanor.v3.BrivaNorFragmentV3
import com.torlanix.brivanor.v3.photoedit.PhotoEditActivity
import kotlinx.coroutines.launch
import java.io.File

/**
 * The member photo in the zone: joins [BrivaNorPhotoPicker]'s launchers (camera,
 * gallery, permission, the editor) and the zone's view model, shows the member's avatar on
 * [photoView] with the option pop-up ([PhotoEditClickListener] → [PhotoOptionSelectedAction]) and
 * the upload and delete answers.
 */
object MemberPhotoHost {

    fun join(fragment: BrivaNorFragmentV3, viewModel: BrivaNorViewModelV3, photoView: ImageView): BrivaNorPhotoPicker {
        val picker = BrivaNorPhotoPicker(fragment)
        picker.viewModel = viewModel
        // TakePicture returns only a success flag, so the image location comes from
        // picker.photoUri. That must be set before the camera is launched; if it is null, the shot
        // is dropped.
        picker.cameraLauncher = fragment.registerForActivityResult(ActivityResultContracts.TakePicture()) { taken ->
            val uri = picker.photoUri
            if (taken == true && uri != null) picker.launchPhotoEdit(uri, true)
        }
        picker.photoEditLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val uri = result.data?.data
            if (result.resultCode == Activity.RESULT_OK && uri != null) picker.launchPhotoEdit(uri, false)
        }
        // The editor returns a file path extra. The bytes are read before the coroutine starts,
        // and viewModelScope lets the upload outlive this view.
        picker.photoEditResultLauncher = fragment.registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            val path = result.data?.getStringExtra(PhotoEditActivity.RESULT_PHOTO_PATH)
            if (result.resultCode == Activity.RESULT_OK && path != null) {
                val bytes = File(path).readBytes()
                viewModel.viewModelScope.launch { UploadMemberPhotoCoroutine(true, viewModel, bytes).upload() }
            }
        }
        // The camera opens only once the permission is granted; a denial does nothing.
        picker.permissionLauncher = fragment.registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
            if (granted) picker.launchCamera()
        }
        val owner = fragment.viewLifecycleOwner
        viewModel.photoDeleteResult.observe(owner) { PhotoDeleteResultHandler(picker)(it) }
        viewModel.uploadPhotoResult.observe(owner) {
            if (!it.success) Toast.makeText(picker.context, R.string.member_zone_upload_photo_fail, Toast.LENGTH_SHORT).show()
        }
        // There are two avatar sources: the wrapper's personalInfo and the repository's cardStore,
        // which memberInfoLiveData refreshes.
        viewModel.wrapperLiveData.observe(owner) { show(fragment, photoView, it.personalInfo.avatarUrl) }
        viewModel.memberInfoLiveData.observe(owner) { show(fragment, photoView, viewModel.repo.cardStore.personalInfo.avatarUrl) }
        // The empty URL clears the image until member data arrives.
        show(fragment, photoView, "")
        return picker
    }

    private fun show(fragment: BrivaNorFragmentV3, photoView: ImageView, avatarUrl: String) {
        photoView.tag = avatarUrl
        if (avatarUrl.isEmpty()) photoView.setImageDrawable(null)
        else ImageLoader.getInstance(photoView.context).displayImage(photoView, avatarUrl)
        // The listener is rebuilt on each show so the option pop-up gets the current avatar URL.
        photoView.setOnClickListener(PhotoEditClickListener(MemberController(photoView).apply {
            onOptionSelected = PhotoOptionSelectedAction(fragment)
        }, avatarUrl))
    }
}
