package com.torlanix.module.promotion.ui.list

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.liveData
import app.promotion.discount.ShowMessageDialog
import app.promotion.discount.showRegionDialogCoroutine
import com.torlanix.R

/**
 * The discount list page (route: this class's name): the list named by [ARG_CHILD_FRAGMENT_NAME]
 * ([PromotionDiscountDataFragment] by default, with this page's arguments) and the server's prompt
 * for the list, when it has one, in a dialog.
 */
class PromotionListFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.promotion_list_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        if (savedInstanceState == null) {
            val name = arguments?.getString(ARG_CHILD_FRAGMENT_NAME) ?: PromotionDiscountDataFragment::class.java.name
            val child = childFragmentManager.fragmentFactory.instantiate(requireContext().classLoader, name)
            child.arguments = arguments
            childFragmentManager.beginTransaction().replace(R.id.promotion_list_content, child).commit()
        }
        val loadingView = view.findViewById<View>(R.id.promotion_list_loading)
        val shopId = app.shopconfig.AppConfig.getShopId()
        liveData { showRegionDialogCoroutine(true, shopId, shopId, loadingView) }.observe(viewLifecycleOwner) { message ->
            if (message.isNotEmpty()) ShowMessageDialog(requireContext()).invoke(message)
        }
    }

    companion object {
        const val ARG_CHILD_FRAGMENT_NAME = "com.torlanix.module.promotion.ui.list.PromotionListFragment.childFragmentName"
    }
}
