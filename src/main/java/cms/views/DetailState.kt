package cms.views

import android.content.Context
import com.google.android.material.imageview.ShapeableImageView

/**
 * One banner page of a CMS carousel: an image whose corners the adapter may round.
 */
class DetailState(context: Context) : ShapeableImageView(context)
