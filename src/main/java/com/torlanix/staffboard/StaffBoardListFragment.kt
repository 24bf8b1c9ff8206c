package com.torlanix.staffboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cms.CmsListenerHost
import com.google.gson.reflect.TypeToken
import com.torlanix.graphql.api.staffboard.Android_getStaffBoardListQuery
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The staff board (issue #20 gap): the host the home page's staff-board taps open by route. Lists
 * the server's staff works (title and staff name), optionally for the brand the footer passes.
 */
class StaffBoardListFragment : Fragment() {
    lateinit var list: LinearLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        return ScrollView(inflater.context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val query = Android_getStaffBoardListQuery(arguments?.getString(CmsListenerHost.STAFF_BOARD_BRAND))
        viewLifecycleOwner.lifecycleScope.launch {
            val data = try {
                withContext(Dispatchers.IO) {
                    TorlaNixApiClient.graphQuery<Android_getStaffBoardListQuery.Data?>(
                        Android_getStaffBoardListQuery.OPERATION, Android_getStaffBoardListQuery.QUERY,
                        mapOf("brand" to query.brand), object : TypeToken<Android_getStaffBoardListQuery.Data>() {}.type,
                    )
                }
            } catch (e: Exception) {
                null
            }
            data?.staffBoardList.orEmpty().filterNotNull().forEach { work ->
                list.addView(TextView(requireContext()).apply { text = work.title })
                list.addView(TextView(requireContext()).apply { text = work.staffName })
            }
        }
    }
}
