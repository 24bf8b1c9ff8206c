/*
 * Shows the regular-order instruction text in a scroll view built in code, and sets the host
 * activity's title to the instruction title each time the view is created.
 */
package com.torlanix.product.instruction

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.torlanix.R

/**
 * How a regular order (subscription) works (route
 * `com.torlanix.base.router.args.RegularOrderInstructionFragment`, open without logging in): the
 * instruction text under its title.
 */
class RegularOrderInstructionFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        activity?.setTitle(R.string.regular_order_instruction_title)
        // 16 dp in pixels: at density 2.0 that is 32, with any fraction dropped by toInt.
        val padding = (16 * resources.displayMetrics.density).toInt()
        val text = TextView(requireContext()).apply {
            id = R.id.regular_order_instruction_text
            setPadding(padding, padding, padding, padding)
            setText(R.string.regular_order_instruction_content)
        }
        // A ScrollView takes a single child, so the text is that child and scrolls when it is
        // taller than the screen.
        return ScrollView(requireContext()).apply { addView(text) }
    }
}
