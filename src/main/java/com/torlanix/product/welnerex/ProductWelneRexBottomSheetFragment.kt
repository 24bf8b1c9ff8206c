package com.torlanix.product.welnerex

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.torlanix.data.bffmodel.salepage.WelneRex
import welnerex.SheetSurfaceLambda

/**
 * The bottom sheet of the sale page's related categories ([relatedCategories], from its
 * arguments): a tap on one reports it to [onWelneRexClick], opens that category's sale page list
 * and closes the sheet.
 */
class ProductWelneRexBottomSheetFragment : BottomSheetDialogFragment() {

    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    val relatedCategories: List<WelneRex>
        get() = (arguments?.getSerializable(RELATED_CATEGORIES_KEY) as? ArrayList<WelneRex>).orEmpty()

    /** Told of the tapped category before the sheet opens it. */
    var onWelneRexClick: ((WelneRex) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(inflater.context).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            val surface = SheetSurfaceLambda(this@ProductWelneRexBottomSheetFragment)
            setContent { surface.Content() }
        }

    companion object {
        const val TAG: String = "ProductWelneRexBottomSheetFragment"
        private const val RELATED_CATEGORIES_KEY = "ProductWelneRexBottomSheetFragment.related.categories"

        @JvmStatic
        fun newInstance(relatedCategories: ArrayList<WelneRex>): ProductWelneRexBottomSheetFragment =
            ProductWelneRexBottomSheetFragment().apply {
                arguments = Bundle().apply { putSerializable(RELATED_CATEGORIES_KEY, relatedCategories) }
            }
    }
}
