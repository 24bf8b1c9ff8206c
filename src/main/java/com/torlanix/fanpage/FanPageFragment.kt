package com.torlanix.fanpage

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.fanpage.FanpageAdapter
import app.fanpage.FanpageContext
import app.fanpage.RedirectResolver
import app.text2.TextHolder
import com.torlanix.R
import com.torlanix.base.facebook.model.FBData
import com.torlanix.event.FanPageRedirectEvent
import com.torlanix.fanpage.event.FanpageTextLinkClickEvent
import com.torlanix.fanpage.event.FanpageViewClickEvent
import events.EventCenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import navigation.ActivityNavigator
import share.ShareIntent

/**
 * The fan page: the shop's Facebook page posts from the server in [FanpageAdapter]. The rows post
 * their taps on the event bus; a link (a link post's box, a URL in a post's text or a carousel
 * page) has its redirect resolved first, a photo or video opens its own link, the top row opens
 * the post's page on Facebook.
 */
class FanPageFragment : Fragment() {

    private val adapter = FanpageAdapter().apply {
        items = ArrayList()
        accessTokenHolder = TextHolder()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fanpage_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (arguments?.getBoolean(ARG_MODIFY_TITLE) == true) {
            requireActivity().title = getString(R.string.sidebar_item_fanpage)
        }
        view.findViewById<RecyclerView>(R.id.fanpage_list).also {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        viewLifecycleOwner.lifecycleScope.launch {
            try {
                val feed = withContext(Dispatchers.IO) { FanPageApi.load() }
                adapter.accessTokenHolder.text = feed.accessToken
                adapter.items = ArrayList(feed.posts.orEmpty())
                adapter.notifyDataSetChanged()
            } catch (e: Exception) {
                Log.w(TAG, "fan-page posts failed", e)
            }
        }
    }

    override fun onStart() {
        super.onStart()
        EventCenter.getDefault().register(this)
    }

    override fun onStop() {
        EventCenter.getDefault().unregister(this)
        super.onStop()
    }

    fun onEventMainThread(event: FanpageViewClickEvent) {
        when (event.type) {
            FanpageViewClickEvent.TYPE_SHARE -> share(event.data)
            FanpageViewClickEvent.TYPE_LINK -> resolve(event.data.link)
            FanpageViewClickEvent.TYPE_DEFAULT -> open(postUrl(event.data))
            else -> open(event.data.link ?: postUrl(event.data))
        }
    }

    fun onEventMainThread(event: FanpageTextLinkClickEvent) {
        resolve(event.link)
    }

    /** A resolved link (see [RedirectResolver]) opens in the app: its route, else the web view. */
    fun onEventMainThread(event: FanPageRedirectEvent) {
        open(event.url)
    }

    /** Looks up where [url] redirects, off the main thread; the answer comes back as a [FanPageRedirectEvent]. */
    private fun resolve(url: String?) {
        if (url.isNullOrEmpty()) return
        val resolver = RedirectResolver(FanpageContext(requireContext().applicationContext), url)
        lifecycleScope.launch(Dispatchers.IO) { resolver.run() }
    }

    private fun open(url: String?) {
        val activity = activity ?: return
        if (url.isNullOrEmpty()) return
        ActivityNavigator.navigate(activity, url)
    }

    /** Offers the post's link (or the post's page) under its name to the apps that share text. */
    private fun share(data: FBData) {
        ShareIntent().apply {
            title = data.name ?: data.from?.name
            link = data.link ?: postUrl(data)
        }.share(activity)
    }

    /** The post's own page on Facebook. */
    private fun postUrl(data: FBData): String? = data.id?.let { "https://www.facebook.com/$it" }

    companion object {
        private const val TAG = "FanPage"
        /** Set by the side menu: the screen takes the fan page's name as its title. */
        const val ARG_MODIFY_TITLE = "bundle.ismodifytitle"
    }
}
