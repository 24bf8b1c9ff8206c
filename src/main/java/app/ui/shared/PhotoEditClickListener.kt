/*
 * Shows a rounded, cancelable popup that offers delete, camera and gallery actions for a member
 * photo. Each action gets a listener that holds the dialog and the controller. Delete is active
 * only when a photo URL exists.
 */
package app.ui.shared

import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AlertDialog
import app.callbacks.DrawableRes2
import app.util.LayoutInflaterProvider
import databinding.PhotoEditPopupBinding
import util.DimensionUtils
import res.ColorRes

class PhotoEditClickListener(
    private val owner: MemberController,
    private val photoUrl: String
) : View.OnClickListener {
    override fun onClick(v: View?) {
        // An empty URL counts as having no photo.
        val hasPhotoUrl = photoUrl.isNotEmpty()
        val context = owner.context
        val binding = PhotoEditPopupBinding.inflate(LayoutInflaterProvider.from(context))
        val dialog = AlertDialog.Builder(context)
            .setView(binding.root)
            .create().apply {
                setCancelable(true)
                window?.setBackgroundDrawableResource(DrawableRes2.bg_round_dialog)
            }
        dialog.show()
        // The width is 280 dp converted to pixels for the current display density, and the height
        // wraps the content.
        val dialogWidth = DimensionUtils.dpToPx(280f, context.resources.displayMetrics)
        dialog.window?.setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT)

        // delete button
        with(binding.delete) {
            // Without a photo, delete is greyed out and has no listener, so tapping it does
            // nothing.
            if (hasPhotoUrl) {
                setTextColor(this.context.getColor(ColorRes.cms_color_regularRed))
                setOnClickListener(DeleteOptionClickListener(dialog, owner))
            } else {
                setTextColor(this.context.getColor(ColorRes.cms_color_black_20))
                setOnClickListener(null)
            }
        }

        // camera button
        with(binding.camera) {
            // Camera is always enabled, whether or not a photo exists.
            setOnClickListener(CameraOptionClickListener(dialog, owner))
        }

        // gallery button
        with(binding.gallery) {
            // Gallery uses SalePageClickListener with argument 1, the dialog and the fragment.
            // SalePageClickListener(1, dialog, owner)'s branch (app/category/ui, not built yet)
            setOnClickListener(app.category.ui.SalePageClickListener(1, dialog, owner))
        }
    }
}
