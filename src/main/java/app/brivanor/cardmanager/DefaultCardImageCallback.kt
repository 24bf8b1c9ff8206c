/*
 * Picasso load callback that leaves a successful load alone and, when loading fails, puts the
 * default member card drawable into the holder's card image view.
 */
package app.brivanor.cardmanager

import android.widget.ImageView
import androidx.core.content.ContextCompat
import app.callbacks.DrawableRes2
import com.squareup.picasso.LoadCallback as Callback

class DefaultCardImageCallback(private val holder: MemberCardHolder) : Callback {
    override fun onSuccess() {
        // no-op
    }

    override fun onError() {
        val cardImage: ImageView = holder.binding.memberCardImage
        cardImage.setImageDrawable(
            ContextCompat.getDrawable(
                holder.context,
                DrawableRes2.default_member_card
            )
        )
    }

}
