/*
 * Shows member cards as a single-choice list. Each new holder gets a lambda that selects only the
 * item with the tapped code and redraws every row. Each bind attaches a kind 0 CardClickListener,
 * which is what calls that lambda. selectedCardUid then reads the chosen code.
 */
package obrevel

import android.graphics.Color
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import baseres.StringResources
import app.util.ImageLoader
import app.util.LayoutInflaterProvider
import databinding.MemberCardPointTransferItemBinding
import app.callbacks.DrawableRes2
import app.callbacks.LayoutRes

class ObreVelAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
  /**
   * Assigning a new list does not redraw anything by itself.
   */
  var items = listOf<ObreVelItemWrapper>()

  override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
    val vh = ObreVelViewHolder(
      MemberCardPointTransferItemBinding.bind(
        LayoutInflaterProvider.from(parent.context)
          .inflate(LayoutRes.member_card_point_transer_item, parent, false)
      ).root,
    )
    vh.onItemClick = { item ->
      items.forEach {
        // Selection matches by code, not position, so items that share a code are all selected
        // together.
        it.isSelected = it.code == item.code
      }
      notifyDataSetChanged()
    }
    return vh
  }

  override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
    holder as ObreVelViewHolder
    val data = items[position]
    MemberCardPointTransferItemBinding.bind(holder.itemView).apply {
      // This compares string forms, so it holds only when isSelected is true.
      if (data.isSelected.toString() == true.toString()) {
        radioIcon.text = radioIcon.context.getString(StringResources.icon_radio_selected)
        radioIcon.setTextColor(Color.parseColor("#3B82F6"))
      } else {
        radioIcon.text = radioIcon.context.getString(StringResources.icon_radio_unselected)
        radioIcon.setTextColor(Color.parseColor("#A0A3A9"))
      }
      // For example, title "Gold" and code "A1" show as "Gold A1".
      cardName.text = "${data.title} ${data.code}"
      ImageLoader.getInstance(holder.context).loadImageWithPlaceholder(
        data.cardImageUrl,
        cardImage,
        DrawableRes2.default_member_card,
        ImageLoadCallback(this, holder)
      )
      // A fresh listener is set on every bind, so a recycled row always passes its current item.
      holder.itemView.setOnClickListener(CardClickListener(0, holder, data))
    }
  }

  override fun getItemCount(): Int {
    return items.size
  }

  /** The chosen card's code; null while none is chosen. */
  val selectedCardUid: String? get() = items.firstOrNull { it.isSelected }?.code
}
