/*
 * Binds one CategoryWrapper to a category row. It sets the name, picks the colors and divider
 * visibility from the selected flag, and installs a click listener that carries the wrapper and
 * the adapter's callback.
 */
package productbrand.category.list

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.IdRes2
import clicklisteners.ItemClickListener
import resources.ColorRes

class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    /**
     * These views are looked up once per holder and reused on every bind.
     */
    private val categoryText = view.findViewById<TextView>(IdRes2.category_text)
    private val topDivider = view.findViewById<View>(IdRes2.top_divider)
    private val bottomDivider = view.findViewById<View>(IdRes2.bottom_divider)

    fun bind(
        wrapper: CategoryWrapper,
        onItemClick: ((Int) -> Unit)?
    ) {
        categoryText.setText(wrapper.name)

        // Both branches set every styled property, so a recycled row never keeps the look of its
        // previous item. A selected row gets white text on a cms_color_black_20 background with
        // both dividers shown; an unselected row swaps the two colors and hides the dividers.
        if (wrapper.selected) {
            categoryText.setTextColor(itemView.context.getColor(ColorRes.cms_color_white))
            itemView.setBackgroundColor(itemView.resources.getColor(ColorRes.cms_color_black_20, null))
            topDivider.visibility = View.VISIBLE
            bottomDivider.visibility = View.VISIBLE
        } else {
            categoryText.setTextColor(itemView.context.getColor(ColorRes.cms_color_black_20))
            itemView.setBackgroundColor(itemView.resources.getColor(ColorRes.cms_color_white, null))
            topDivider.visibility = View.GONE
            bottomDivider.visibility = View.GONE
        }

        // A new listener is set on each bind, so a click refers to the wrapper shown now and not
        // the one the view first held.
        itemView.setOnClickListener(
            ItemClickListener(1, onItemClick, wrapper)
        )
    }
}
