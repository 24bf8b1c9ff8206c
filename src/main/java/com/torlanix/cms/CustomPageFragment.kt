package com.torlanix.cms

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.cms.BackClickListener
import app.cms.CmsView
import app.cms.CustomPageShareContinuation
import app.cms.PageView
import cms.CmsType
import com.torlanix.R
import config.LoginConfigHolder
import kotlinx.coroutines.launch
import share.Shareable

/**
 * A custom CMS page, opened by its route with the page's code ("CustomPageHashCode"): the page's
 * modules, its title and description in the action bar, and a share of the page as a short link.
 */
class CustomPageFragment : Fragment(), PageView {

    lateinit var mCmsView: CmsView

    /** The page's code, as the route gave it. */
    val pageId: String
        get() = arguments?.getString(ARG_HASH_CODE).orEmpty()

    /** The page's title as shown, once the page is loaded. */
    var pageTitle: String = ""
        private set

    private var isSharing = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        mCmsView = CmsView(context, CmsType.CustomPage, pageId, LoginConfigHolder(context), this, viewLifecycleOwner)
        mCmsView.setCustomPageListener(this)
        mCmsView.refreshCms()
        return mCmsView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A tap on the action bar takes the page back to its top.
        activity?.findViewById<View>(androidx.appcompat.R.id.action_bar)?.setOnClickListener(melrabex.MultiClickListener(this, 1))
    }

    override fun onResume() {
        super.onResume()
        mCmsView.resume()
    }

    override fun onDestroyView() {
        activity?.findViewById<View>(androidx.appcompat.R.id.action_bar)?.setOnClickListener(null)
        mCmsView.release()
        super.onDestroyView()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        menu.add(Menu.NONE, R.id.custom_page_share, Menu.NONE, R.string.cms_custom_page_share)
            .setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.custom_page_share) {
            share()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    /** Shares the page as a short link; a share already under way is not started again. */
    fun share() {
        if (isSharing) return
        isSharing = true
        val page = Shareable.Page(mCmsView.sharePageCode ?: pageId, pageTitle)
        viewLifecycleOwner.lifecycleScope.launch {
            CustomPageShareContinuation(true, page, this@CustomPageFragment).share()
        }
    }

    /** The share ended (shared or failed); the page may be shared again. */
    fun finishSharing() {
        isSharing = false
    }

    override fun setTitle(title: String) {
        pageTitle = title
        activity?.title = title
    }

    override fun setSubtitle(subtitle: String) {
        (activity as? AppCompatActivity)?.supportActionBar?.subtitle = subtitle
    }

    /** A message the member can only confirm; confirming goes back. */
    override fun showMessage(message: String) {
        AlertDialog.Builder(requireContext())
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(R.string.cms_turn_back_ok, BackClickListener(this))
            .show()
    }

    companion object {
        /** The argument that holds the page's code. */
        const val ARG_HASH_CODE = "CustomPageHashCode"
    }
}
