/*
 * View holder that adds nothing to MemberCardViewHolder beyond its constructor.
 */
package app.brivanor.cardmanager

import android.view.View
import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class CardViewHolder(itemView: View) : MemberCardViewHolder(itemView)
