/*
 * Holder with no views or state, typed for EmptyData rows.
 */
package app.category.viewholder

import android.view.View
import app.category.model.EmptyData

class EmptyViewHolder(itemView: View) : BaseViewHolder<EmptyData>(itemView)
