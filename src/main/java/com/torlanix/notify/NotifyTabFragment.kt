package com.torlanix.notify

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.viewpager.widget.ViewPager
import api.coroutines.ReturnCodeResponse
import app.shopconfig.AppConfig
import com.google.gson.annotations.SerializedName
import com.torlanix.R
import com.torlanix.badge.DotTextView
import com.torlanix.base.views.appcompat.RetrofitActionBarFragment
import com.torlanix.retrofit.TorlaNixApiClient
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import notify.listener.DeviceInfoLongClickListener
import notify.listener.MessageType
import notify.listener.NotifyTabClickListener
import notify.listener.TabItem
import notify.listener.TabPagerAdapter
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * The member's notifications by tab. Each tab ([MessageType]) lists its
 * messages ([NotifyMessageListFragment]) and shows a dot while it holds unread ones; "mark all read"
 * confirms (NotifyTabClickListener), marks them read on the server and clears the dots
 * (NotifyDialogClickListener); a long press on the title shows and shares the device info.
 */
class NotifyTabFragment : RetrofitActionBarFragment() {

    data class NotifyMessageItem(
        @SerializedName("Title") val title: String? = null,
        @SerializedName("Content") val content: String? = null,
        @SerializedName("IsRead") val isRead: Boolean = false,
    )

    interface NotifyMessageService {
        @GET("webapi/NotifyMessage/GetList/{shopId}")
        suspend fun getList(@Path("shopId") shopId: Int, @Query("type") type: Int): Response<ReturnCodeResponse<List<NotifyMessageItem>>>

        @POST("webapi/NotifyMessage/SetAllRead/{shopId}")
        suspend fun setAllRead(@Path("shopId") shopId: Int): Response<ReturnCodeResponse<Boolean>>
    }

    lateinit var tabLayout: NotifyTabLayout
    lateinit var adTrackingHelper: AdTrackingHelper
    private lateinit var viewPager: ViewPager
    private val types = MessageType.values()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val root = inflater.inflate(R.layout.notify_tab, container, false)
        adTrackingHelper = AdTrackingHelper(inflater.context)
        tabLayout = root.findViewById(R.id.notify_tabs)
        viewPager = root.findViewById(R.id.notify_pager)
        val titles = intArrayOf(R.string.notify_tab_normal, R.string.notify_tab_member, R.string.notify_tab_announce)
        val tabs = ArrayList<TabItem>()
        for (type in types) {
            val args = Bundle().apply { putInt(KEY_MESSAGE_TYPE, type.position) }
            tabs.add(TabItem(NotifyMessageListFragment::class.java.name, args, getString(titles[type.position])))
        }
        viewPager.adapter = TabPagerAdapter(requireActivity(), childFragmentManager, tabs)
        viewPager.offscreenPageLimit = types.size
        viewPager.currentItem = tabIndex
        tabLayout.setupWithViewPager(viewPager)
        root.findViewById<View>(R.id.notify_mark_all).setOnClickListener(NotifyTabClickListener(this, 0))
        root.findViewById<View>(R.id.notify_title).setOnLongClickListener(DeviceInfoLongClickListener(this))
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setActionBarTitle(getString(R.string.notify_title))
        loadDots()
    }

    override fun onPause() {
        super.onPause()
        tabIndex = viewPager.currentItem
    }

    /** Shows each tab's dot while the server lists unread messages of its type. */
    private fun loadDots() {
        viewLifecycleOwner.lifecycleScope.launch {
            for (type in types) {
                val unread = messages(type.position)?.any { !it.isRead } ?: false
                (tabLayout.tabStrip.getChildAt(type.position) as DotTextView).dot.visibility = if (unread) View.VISIBLE else View.GONE
            }
        }
    }

    /** Marks every message read on the server, then reads the tabs again. */
    fun markAllRead() {
        viewLifecycleOwner.lifecycleScope.launch {
            runCatching { withContext(Dispatchers.IO) { service().setAllRead(AppConfig.getShopId()) } }.onFailure { if (it is CancellationException) throw it }
            childFragmentManager.fragments.filterIsInstance<NotifyMessageListFragment>().forEach { it.reload() }
            loadDots()
        }
    }

    companion object {
        const val KEY_MESSAGE_TYPE = "messageType"

        /** The tab shown first; kept when the screen leaves. */
        @JvmField
        var tabIndex = 0

        private fun service() = TorlaNixApiClient.create(NotifyMessageService::class.java)

        /** The messages of [type] from the server; null when they can't be read. */
        suspend fun messages(type: Int): List<NotifyMessageItem>? = runCatching {
            withContext(Dispatchers.IO) { service().getList(AppConfig.getShopId(), type) }.body()?.data
        }.getOrNull()
    }
}
