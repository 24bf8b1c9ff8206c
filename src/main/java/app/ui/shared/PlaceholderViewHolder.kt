/*
 * A view holder with no behaviour beyond what BaseViewHolder provides.
 */
package app.ui.shared

import android.view.View
import app.brivanor.BaseViewHolder

class PlaceholderViewHolder(
    itemView: View
) : BaseViewHolder(itemView)
