/*
 * Handles two kinds of click from an untyped target and payload. Kind 0 opens a single-choice
 * dialog listing a picker view's items, and any other kind passes a card code to a holder's
 * callback. Picking a radio button is handed to PickItemClickListener with kind 0, which forwards
 * the item to the picker view.
 */
package cms.views

import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import app.R
import app.brivanor.cardmanager.MemberCardHolder
import app.callbacks.NoOpOnClick as Strings
import com.torlanix.cms.views.CmsPickerView
import com.torlanix.brivanor.v3.cardmanager.CardManagerItem

class ClickDispatcher(
    private val kind: Int,
    private val target: Any,
    private val payload: Any
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (kind) {
            0 -> {
                val view = target as CmsPickerView
                // For kind 0 the payload is the label inserted into the dialog title's format
                // string.
                val key = payload as String
                val builder: AlertDialog.Builder =
                    AlertDialog.Builder(view.context).setTitle(
                        String.format(
                            view.context.getString(R.string.membercard_opencard_please_select),
                            key
                        )
                    )
                val inflateLayout =
                    LayoutInflater.from(view.context).inflate(R.layout.dialog_linearlayout, null)
                val layout = inflateLayout.findViewById<RadioGroup>(R.id.dialoglinear_root)
                for (item in view.pickItems) {
                    val rad = RadioButton(view.context)
                    val params = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    rad.text = item.name
                    rad.setOnClickListener(
                        PickItemClickListener(0, view, item)
                    )
                    // Pre-checks the radio whose id equals the picker's current selection; if none
                    // match, nothing starts checked.
                    if (view.selectedId == item.id) {
                        rad.isChecked = true
                    }
                    val midGap = 40
                    // Each radio gets 80 above and 40 below (midGap 40 doubled, then single), set
                    // in pixels.
                    params.topMargin = midGap * 2
                    params.bottomMargin = midGap
                    layout.addView(rad, params)
                }
                builder.setView(inflateLayout)
                builder.setNegativeButton(R.string.cancel, Strings())
                val alertDialog: AlertDialog? = builder.create()
                view.dialog = alertDialog
                alertDialog?.show()
            }
            else -> {
                val holder = target as MemberCardHolder
                val cardItem = payload as CardManagerItem
                val action = holder.onCardCodeClick
                // A card holder without a callback ignores the click.
                if (action != null) {
                    action(cardItem.cardCode)
                }
            }
        }
    }
}
