/*
 * Shows a list of CategoryWrapper rows in a RecyclerView, with one CategoryViewHolder per item,
 * and passes row clicks to onItemClick. The adapter holds the current list in items.
 * CategoryListObserver takes each new list from an observed source and passes it to a
 * CategoryListUpdateLambda, which diffs it against items, sends the changes here and then replaces
 * items.
 */
package productbrand.category.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.LayoutRes
import kotlin.jvm.internal.FunctionAdapter

class CategoryAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Setting this directly sends no change notifications; CategoryListUpdateLambda sends the diff
     * before it assigns the new list.
     */
    var items: List<CategoryWrapper> = emptyList()
    var onItemClick: ((Int) -> Unit)? = null

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as CategoryViewHolder).bind(items[position], onItemClick)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(
            LayoutRes.viewholder_category_salepage_list_px,
            parent,
            false
        )
        return CategoryViewHolder(view)
    }

    class CategoryListObserver(
        private val function: CategoryListUpdateLambda
    ) : Observer<List<CategoryWrapper>>, FunctionAdapter {

        override fun onChanged(value: List<CategoryWrapper>) {
            return function(value)
        }

        /**
         * Equality follows the wrapped function, so two observers around the same lambda compare
         * equal, which matters wherever observers are looked up by equality.
         */
        override fun equals(other: Any?): Boolean {
            return other is Observer<*> &&
                other is FunctionAdapter &&
                function == other.getFunctionDelegate()
        }

        override fun hashCode(): Int = function.hashCode()

        override fun getFunctionDelegate(): Function<*> = function
    }
}
