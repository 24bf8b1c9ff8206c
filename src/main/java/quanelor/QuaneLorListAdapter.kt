/*
 * Lists forgotten member cards: onBindViewHolder fills a row from items[position] and loads its
 * image with Picasso through a CardImageLoadCallback, and a CardItemClickListener on the row takes
 * taps.
 */
package quanelor

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import databinding.ForgottenMemberCardItemBinding

/** The forgotten cards to choose from: a tap on a row calls [onCardClick] (it toggles the row). */
class QuaneLorListAdapter(var items: List<ForgottenCardItem>) : RecyclerView.Adapter<CardItemViewHolder>() {

    /**
     * This handler is copied into each holder when the row is bound. Rows already bound keep the
     * previous value until they are rebound.
     */
    var onCardClick: ((ForgottenCardItem) -> Unit)? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardItemViewHolder {
        val binding = ForgottenMemberCardItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return CardItemViewHolder(binding.root)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: CardItemViewHolder, position: Int) {
        val item = items[position]
        // This rebinds the recycled row's views. The cast needs the row layout's root to be a
        // ConstraintLayout.
        val binding = ForgottenMemberCardItemBinding.bind(holder.itemView as ConstraintLayout)
        binding.cardTitle.text = item.title
        binding.cardCode.text = item.code
        binding.cardCheck.isChecked = item.isSelected
        val callback = CardImageLoadCallback(binding, holder)
        // With no URL, any pending Picasso load on this recycled ImageView is cancelled, so an
        // earlier row's image cannot land here. Then the error path runs directly.
        if (item.cardImageUrl.isEmpty()) {
            Picasso.get().cancelRequest(binding.cardImage)
            callback.onError(null)
        } else {
            Picasso.get().load(item.cardImageUrl).into(binding.cardImage, callback)
        }
        holder.clickHandler = onCardClick
        holder.itemView.setOnClickListener(CardItemClickListener(holder, item))
    }
}
