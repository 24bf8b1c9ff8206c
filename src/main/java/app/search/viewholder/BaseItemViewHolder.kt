/*
 * Base RecyclerView view holder, parameterized by an item type T and adding no members.
 */
package app.search.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView

abstract class BaseItemViewHolder<T>(v: View) : RecyclerView.ViewHolder(v)
