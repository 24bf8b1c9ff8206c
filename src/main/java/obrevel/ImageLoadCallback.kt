/*
 * Picasso callback that leaves a successful load as it is and, on error, shows the default member
 * card drawable using the holder's context.
 */
package obrevel

import androidx.core.content.ContextCompat
import com.squareup.picasso.LoadCallback as Callback
import databinding.MemberCardPointTransferItemBinding
import app.callbacks.DrawableRes2

class ImageLoadCallback(
    private val binding: MemberCardPointTransferItemBinding,
    private val holder: ObreVelViewHolder,
) : Callback {
    override fun onSuccess() {
    }

    override fun onError() {
        binding.cardImage.setImageDrawable(
            ContextCompat.getDrawable(holder.context, DrawableRes2.default_member_card)
        )
    }
}
