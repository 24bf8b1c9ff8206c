/*
 * A single click listener serves three kinds of row, and its type code chooses how the holder and
 * target are cast. Type 0 passes a switch card to the holder's selection callback, and type 1
 * passes a category to the category listener. Any other type opens an email compose screen. Holder
 * and target must match the type, or the casts throw at click time.
 */
package app.ui.cardlist

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import app.category.tree.CategoryTreeItem

import contact.EmailLinkViewHolder

import promotion.CategoryViewHolder

import switchcard.SwitchCardItem

class ClickHandler(
     val holder: RecyclerView.ViewHolder,
     val target: Any,
     val type: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (type) {
            CLICK_ON_SWITCH_CARD_VIEW_HOLDER -> {
                val viewHolder = holder as SwitchCardViewHolder
                viewHolder.listener?.invoke(target as SwitchCardItem)
            }
            CLICK_ON_CATEGORIES_LAYOUT -> {
                val viewHolder = holder as CategoryViewHolder
                viewHolder.onCategoryClickListener?.onCategoryClick(target as CategoryTreeItem)
            }
            else -> {
                val viewHolder = holder as EmailLinkViewHolder
                // If no app can handle mailto, the exception is printed and the click has no other
                // effect.
                try {
                    viewHolder.context.startActivity(
                            Intent(Intent.ACTION_SENDTO,
                                    Uri.fromParts("mailto", target as String, null)))
                } catch (e: ActivityNotFoundException) {
                    e.printStackTrace()
                }
            }
        }
    }

    companion object {
        const val CLICK_ON_SWITCH_CARD_VIEW_HOLDER = 0
        const val CLICK_ON_CATEGORIES_LAYOUT = 1
    }
}
