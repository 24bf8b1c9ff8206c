/*
 * Shows one info-module list in a RecyclerView and routes a tapped row to its detail screen.
 * onViewCreated reads the type and title from the arguments, sets the activity title and attaches
 * the adapter. It then loads the rows on the IO dispatcher within the view's lifecycle scope. The
 * adapter reports taps to onItemClick, which builds the detail route from the item's type, id and
 * title.
 */
package com.torlanix.module.infomodule.ui.list

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import adapter.RowAdapter
import app.infomodule.InfoModuleRecommend
import com.torlanix.R
import com.torlanix.nineyirouter.Router
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The list of one info-module type (articles, albums or videos) under the title it was opened
 * with; a tap on a row opens that item's detail route.
 */
class InfoModuleListFragment : Fragment(), RowAdapter.RowListener {

    /**
     * Created once with the fragment and attached to each new RecyclerView; it reports row taps
     * back to this fragment as its RowListener.
     */
    private val adapter = RowAdapter(this)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.infomodule_list, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val args = requireArguments()
        val type = args.getString(ARG_TYPE)
        // A missing title argument leaves the activity's current title unchanged.
        args.getString(ARG_TITLE)?.let { requireActivity().title = it }
        view.findViewById<RecyclerView>(R.id.infomodule_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        // Launched in the view's lifecycle scope, so the load is cancelled when the view is
        // destroyed; setItems runs back on the main thread once withContext returns.
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                adapter.setItems(withContext(Dispatchers.IO) { InfoModuleListApi.load(type) })
            } catch (e: Exception) {
                // A failed load is only logged: no message is shown, and the list keeps whatever
                // rows it had, none on a first load.
                Log.w(TAG, "info-module list $type failed", e)
            }
        }
    }

    override fun onItemClick(item: InfoModuleRecommend) {
        val route = Router.build(DETAIL_ROUTE)
        // The detail route receives the item's type, its id and its title, each under its own
        // argument key.
        route.args.putString("infomoduleType", item.type)
        route.args.putInt("infomoduleDetailId", item.id)
        route.args.putString("com.torlanix.module.infomodule.ui.detail.title", item.title)
        route.routeWithCallback(requireActivity(), null)
    }

    companion object {
        private const val TAG = "InfoModuleList"
        const val ARG_TYPE = "com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.Type"
        const val ARG_TITLE = "com.torlanix.base.utils.navigator.argument.provider.InfoModuleListArgumentProvider.ActionbarTitle"
        /** The route key (class name) of the info-module detail screen. */
        const val DETAIL_ROUTE = "com.torlanix.module.infomodule.ui.detail.InfoModuleDetailFragmentV2"
        /** The route key (class name) of this list's activity. */
        const val LIST_ROUTE = "com.torlanix.module.infomodule.ui.list.InfoModuleListActivity"
    }
}
