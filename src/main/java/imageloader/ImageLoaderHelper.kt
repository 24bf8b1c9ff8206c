package imageloader

import android.content.Context
import android.widget.ImageView
import com.squareup.picasso.Picasso

/** Loads remote images into views (Picasso, one instance for the application). */
class ImageLoaderHelper private constructor(private val picasso: Picasso) {

    /** Loads [url] into [imageView]; an empty url leaves the view as it is. */
    fun load(imageView: ImageView, url: String?) {
        if (url.isNullOrEmpty()) return
        picasso.load(url).into(imageView)
    }

    companion object {
        @Volatile
        private var instance: ImageLoaderHelper? = null

        @JvmStatic
        fun getInstance(context: Context): ImageLoaderHelper =
            instance ?: synchronized(this) {
                instance ?: ImageLoaderHelper(Picasso.Builder(context.applicationContext).build()).also { instance = it }
            }
    }
}
