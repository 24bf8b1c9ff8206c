/*
 * Acts as the image load callback for a switch card row. Success needs no work, and on failure the
 * card image is set to the default member card drawable.
 */
package app.ui.cardlist

import androidx.core.content.ContextCompat

import app.callbacks.DrawableRes2

import com.squareup.picasso.LoadCallback as Callback

import databinding.LoyaltyPointSwitchCardItemBinding

class ImageLoadCallback(
    val binding: LoyaltyPointSwitchCardItemBinding,
    val holder: SwitchCardViewHolder,
) : Callback {
    override fun onSuccess() {
    }

    override fun onError() {
        binding.cardImage.setImageDrawable(
            ContextCompat.getDrawable(
                holder.context,
                DrawableRes2.default_member_card
            )
        )
    }
}
