package promotion

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.category.tree.CategoryTreeItem

/** A row of a category layout; ClickHandler's category branch tells its listener. */
class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    fun interface OnCategoryClickListener {
        fun onCategoryClick(item: CategoryTreeItem)
    }

    var onCategoryClickListener: OnCategoryClickListener? = null
}
