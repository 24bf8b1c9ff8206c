package com.torlanix.invitecode.record

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import com.google.android.material.tabs.TabLayout
import com.torlanix.R
import com.torlanix.base.views.appcompat.ActionBarFragment
import invitecode.InviteCodeRecordAdapter
import ui.common.ActionBarClickListener
import ui.common.TabAndDropdownListener

/**
 * The member's invite records (named by ui.common.ActionBarClickListener): the
 * in-progress and completed tabs (titled by TabAndDropdownListener type 0) and a button whose
 * click (ActionBarClickListener type 0) explains when a referral counts. No file names a record
 * list call or a route to this screen.
 */
class InviteCodeRecordFragment : ActionBarFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val tabs = TabLayout(context)
        val titles = TabAndDropdownListener(InviteCodeRecordAdapter(context), 0)
        for (position in 0..1) tabs.addTab(tabs.newTab().also { titles.onConfigureTab(it, position) })
        val hint = Button(context).apply {
            setText(R.string.invite_code_record_hint_button)
            setOnClickListener(ActionBarClickListener(this@InviteCodeRecordFragment, 0))
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabs)
            addView(hint)
        }
    }
}
