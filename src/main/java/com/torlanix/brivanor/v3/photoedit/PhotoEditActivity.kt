package com.torlanix.brivanor.v3.photoedit

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.net.Uri
import android.os.Bundle
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.torlanix.R
import java.io.File

/**
 * The member photo's editor: shows the taken or picked photo ("arg_photo_uri"),
 * turns it a quarter at a time, and on Done hands back the photo as a JPEG file
 * ([RESULT_PHOTO_PATH]) for the zone to upload.
 */
class PhotoEditActivity : AppCompatActivity() {

    private var photo: Bitmap? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.photo_edit_activity)
        setTitle(R.string.member_zone_photo_edit_title)
        @Suppress("DEPRECATION")
        val uri: Uri? = intent.getParcelableExtra("arg_photo_uri")
        photo = uri?.let { contentResolver.openInputStream(it)?.use(BitmapFactory::decodeStream) }
        val image = findViewById<ImageView>(R.id.photo_edit_image)
        image.setImageBitmap(photo)
        findViewById<android.view.View>(R.id.photo_edit_cancel).setOnClickListener(app.clicklisteners.PrivacyCheckClickListener(this, 1))
        findViewById<android.view.View>(R.id.photo_edit_rotate).setOnClickListener {
            photo = photo?.let { Bitmap.createBitmap(it, 0, 0, it.width, it.height, Matrix().apply { postRotate(90f) }, true) }
            image.setImageBitmap(photo)
        }
        findViewById<android.view.View>(R.id.photo_edit_done).setOnClickListener(app.clicklisteners.ViewClickDispatcher(this, 1))
    }

    /** The edit's two ends (PrivacyCheckClickListener's cancel): Ok saves the edited photo. */
    enum class Action { Ok, Cancel }

    fun handleAction(action: Action) {
        if (action == Action.Cancel) return finish()
        val edited = photo ?: return finish()
        val file = File(cacheDir, "member_photo_edit.jpg")
        file.outputStream().use { edited.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        setResult(RESULT_OK, Intent().putExtra(RESULT_PHOTO_PATH, file.path))
        finish()
    }

    companion object {
        const val RESULT_PHOTO_PATH = "result_photo_path"
    }
}
