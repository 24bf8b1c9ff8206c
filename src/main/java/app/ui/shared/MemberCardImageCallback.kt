/*
 * Picasso callback for the member card image: success does nothing, and a load error puts the
 * default member card drawable into the owner's card image.
 */
package app.ui.shared

import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import com.torlanix.R

/**
 * 會員卡圖片載入callback
 * */
class MemberCardImageCallback(private val owner: MemberController) : Callback{
    override fun onSuccess() {
    }

    override fun onError(e: Exception?) {
        owner.binding.memberCardImage.setImageDrawable(ContextCompat.getDrawable(owner.context, R.drawable.default_member_card))
    }
}
