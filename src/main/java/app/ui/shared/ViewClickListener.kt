package app.ui.shared

import android.view.View
import recommend.ui.RecommendProductCardView
import navigation.ActivityUtils

/**
 * Click listener whose meaning depends on type. Type 0 expects a BrivaNorInfoViewHolder, and any
 * other type expects a RecommendProductCardView.
 */
class ViewClickListener(private val first: Any?, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (type) {
            0 -> { // opens the location page without a chosen location
                val showCurrentLocation = first as BrivaNorInfoViewHolder
                // A null id opens the favourite location page with no location chosen.
                ActivityUtils.favoriteLocation(
                    null
                ).startActivity(context = showCurrentLocation.itemView.context)
            }
            else -> { // forwards the click to the card view
                val holder = first as RecommendProductCardView
                holder.performClick()
            }
        }
    }
}
