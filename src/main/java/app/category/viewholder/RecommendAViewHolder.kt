/*
 * Holder on a ConstraintLayout carrying ViewModel and lifecycle owners and a settable position.
 */
package app.category.viewholder

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelStoreOwner
import app.category.model.RecommendAData

class RecommendAViewHolder(
    itemView: ConstraintLayout,
    val viewModelOwner: ViewModelStoreOwner,
    val lifecycleOwner: LifecycleOwner
) : BaseViewHolder<RecommendAData>(itemView) {

    /**
     * The renamed getter avoids clashing with ViewHolder.getPosition().
     */
    @get:JvmName("getBoundPosition")
    var position: Int = 0
}
