/*
 * Picasso load callback for a card list item that does nothing on success; on error, it puts the
 * default member card drawable into the card image, loaded with the view holder's context.
 */
package quanelor

import androidx.core.content.ContextCompat
import com.squareup.picasso.Callback
import databinding.ForgottenMemberCardItemBinding
import com.torlanix.R.drawable as DrawableRes

internal class CardImageLoadCallback(
    private val binding: ForgottenMemberCardItemBinding,
    private val holder: CardItemViewHolder,
) : Callback {
    override fun onSuccess() {
    }

    override fun onError(e: Exception?) {
        binding.cardImage.setImageDrawable(
            ContextCompat.getDrawable(
                holder.context,
                DrawableRes.default_member_card,
            ),
        )
    }
}
