package clicklisteners

import android.view.View
import productbrand.category.list.CategoryWrapper

/** A row's click: kind 1 hands the PX category row's id to its callback (null: nothing). */
class ItemClickListener(
    private val kind: Int,
    private val target: Any?,
    private val payload: Any,
) : View.OnClickListener {
    @Suppress("UNCHECKED_CAST")
    override fun onClick(v: View?) {
        if (kind == 1) (target as ((Int) -> Unit)?)?.invoke((payload as CategoryWrapper).categoryId)
    }
}
