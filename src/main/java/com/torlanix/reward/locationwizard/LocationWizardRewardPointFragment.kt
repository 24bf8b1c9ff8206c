/*
 * Shows the member's code and cellphone in two text views that start hidden and are kept in a
 * public Binding. Once the view exists, a coroutine runs MemberInfoFetcher with this fragment to
 * fetch the data.
 */
package com.torlanix.reward.locationwizard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.reward.MemberInfoFetcher
import kotlinx.coroutines.launch

/** The member's code and cellphone for the location wizard, filled by [MemberInfoFetcher]. */
class LocationWizardRewardPointFragment : Fragment() {

    class Binding(val root: LinearLayout, val memberCodeText: TextView, val memberCellPhoneText: TextView)

    var binding: Binding? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val root = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        // Both views stay hidden until code outside this class changes their visibility.
        val code = TextView(context).apply { visibility = View.GONE }
        val phone = TextView(context).apply { visibility = View.GONE }
        root.addView(code)
        root.addView(phone)
        binding = Binding(root, code, phone)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The coroutine is cancelled when the view lifecycle ends, so the fetch cannot outlive the
        // views it fills.
        viewLifecycleOwner.lifecycleScope.launch { MemberInfoFetcher(true, this@LocationWizardRewardPointFragment).fetch() }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so binding is null whenever no view exists; code reading it must check for null.
        binding = null
    }
}
