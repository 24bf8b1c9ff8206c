/*
 * Shows a list of countries in rows, choosing the row layout by each item's selected flag.
 * getItemViewType feeds onCreateViewHolder, which inflates the matching layout and wraps it in a
 * CountryViewHolder. Every holder receives the same onSelect callback.
 */
package coupon.country

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import coupon.CouponLayouts
import country.CountryItem

class CountryListAdapter(
    context: Context,
    private val countries: List<CountryItem>,
    private val onSelect: (CountryItem) -> Unit,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    companion object {
        private const val DEFAULT_INT = 0
        private const val VIEW_INT = 1
    }

    override fun getItemCount(): Int = countries.size

    /**
     * For example, with [A, B(selected), C], position 1 returns VIEW_INT and positions 0 and 2
     * return DEFAULT_INT.
     */
    override fun getItemViewType(position: Int): Int {
        val selected = countries[position]
        return if (selected.isSelected) {
            VIEW_INT
        } else {
            DEFAULT_INT
        }
    }

    /**
     * Built once from the constructor context and reused for every row.
     */
    private val inflater = context.run {
        LayoutInflater.from(this)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = when (viewType) {
            VIEW_INT -> inflater.inflate(
                CouponLayouts.coupon_dialog_select_country_item_selected,
                parent,
                false,
            )

            else -> inflater.inflate(
                CouponLayouts.coupon_dialog_select_country_item_unselected,
                parent,
                false,
            )
        } as TextView

        return CountryViewHolder(view, onSelect)
    }

    /**
     * Only CountryViewHolder instances are created above, so this cast matches them.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CountryViewHolder).bind(countries[position])
    }
}
