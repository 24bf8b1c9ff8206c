/*
 * Shows the rows in the order given: getItemViewType turns each DeclarationWrapper's kind into
 * view type 0, 1 or 2, onCreateViewHolder inflates the matching layout and holder for that number,
 * and onBindViewHolder hands the wrapper to the holder's bind. The list is set when the adapter is
 * made and the adapter never changes it.
 */
package app.offlinepay

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.offlinepay.view.BindableViewHolder
import app.offlinepay.view.DeclarationContentViewHolder
import app.offlinepay.view.DeclarationImageViewHolder
import app.offlinepay.view.SimpleViewHolder
import app.res.LayoutIds
import declaration.DeclarationWrapper

/** The offline-pay declaration rows: the hint, then each text or image declaration. */
class CustomOfflinePayDeclarationAdapter(private val items: List<DeclarationWrapper>) :
    RecyclerView.Adapter<BindableViewHolder>() {

    /**
     * The when has no else branch, so it must cover every wrapper kind; a new kind needs a number
     * here and a case in onCreateViewHolder.
     */
    override fun getItemViewType(position: Int): Int = when (items[position]) {
        is DeclarationWrapper.Hint -> 0
        is DeclarationWrapper.ContentDeclaration -> 1
        is DeclarationWrapper.ImageDeclaration -> 2
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindableViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        return when (viewType) {
            0 -> SimpleViewHolder(inflater.inflate(LayoutIds.custom_offline_pay_declaration_hint_item, parent, false))
            1 -> DeclarationContentViewHolder(inflater.inflate(LayoutIds.custom_offline_pay_declaration_info_item, parent, false))
            else -> DeclarationImageViewHolder(inflater.inflate(LayoutIds.custom_offline_pay_declaration_image_item, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BindableViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount(): Int = items.size
}
