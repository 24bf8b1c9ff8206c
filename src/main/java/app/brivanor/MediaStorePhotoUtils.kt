/*
 * Finds a saved photo in the shared MediaStore images collection by its folder under Pictures and
 * its display name, and returns its content URI.
 */
package app.brivanor

import android.content.ContentResolver
import android.content.ContentUris
import android.net.Uri
import android.provider.MediaStore
import app.shopconfig.AppConfig

object MediaStorePhotoUtils {
    fun getPicturesDirectory(): String {
        return "Pictures/" + AppConfig.photoFolderName.value
    }

    fun findPhotoUri(contentResolver: ContentResolver, photoName: String): Uri? {
        val projection = arrayOf(MediaStore.Images.Media._ID)
        val selection = "relative_path=? AND _display_name=?"
        // The directory gets a trailing "/" so that it matches relative_path values stored in that
        // form.
        val selectionArgs = arrayOf(getPicturesDirectory() + "/", photoName)
        val uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI
        // use closes the cursor, and a null cursor gives null; when several rows match, only the
        // first row's id is used.
        return contentResolver.query(uri, projection, selection, selectionArgs, null)?.use { cursor ->
            if (cursor.count >= 1) {
                cursor.moveToFirst()
                ContentUris.withAppendedId(
                    uri,
                    cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Images.Media._ID))
                )
            } else {
                null
            }
        }
    }
}
