/*
 * Base RecyclerView holder for card manager rows; subclasses override bind, which does nothing by
 * default.
 */
package app.brivanor.cardmanager

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem

abstract class MemberCardViewHolder(
    view: View
) : RecyclerView.ViewHolder(view) {
    open fun bind(
        item: CardManagerItem
    ) {
    }
}
