/*
 * Hosts a CmsView for the main page. The view is created and refreshed in onCreateView, resumed on
 * each onResume and released with the view.
 */
package com.torlanix.shopapp

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.cms.CmsView
import cms.CmsType
import config.LoginConfigHolder

/**
 * The shop's main page in the main screen's content frame: the CMS home page.
 */
class ShopMainFragmentV2 : Fragment() {

    /**
     * Valid only between onCreateView and onDestroyView; onResume relies on the view existing by
     * then.
     */
    lateinit var cmsView: CmsView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        cmsView = CmsView(context, CmsType.MainPage, null, LoginConfigHolder(context), this, viewLifecycleOwner)
        cmsView.refreshCms()
        return cmsView
    }

    override fun onResume() {
        super.onResume()
        cmsView.resume()
    }

    override fun onDestroyView() {
        cmsView.release()
        super.onDestroyView()
    }
}
