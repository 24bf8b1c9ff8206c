/*
 * Holder with no views or state, typed for the recommendation loading row.
 */
package app.category.viewholder

import android.view.View
import app.category.model.RecommendAUiState

class RecommendBLoadingViewHolder(itemView: View) : BaseViewHolder<RecommendAUiState>(itemView)
