package membercard

import android.view.View
import app.brivanor.cardmanager.MemberCardViewHolder

/** The card manager's blank footer row. */
class FooterViewHolder(view: View) : MemberCardViewHolder(view)
