package com.torlanix.base.views.custom

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * The app's bottom sheet: a subclass gives its content view ([onCreateView] without the saved
 * state) and may set the sheet's background through [backgroundContainer].
 */
abstract class NyBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /** The sheet's own background, once the content view exists. */
    var backgroundContainer: BackgroundContainer? = null
        private set

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        onCreateView(inflater, container).also { backgroundContainer = BackgroundContainer(it) }

    /** Sets the background drawable of the sheet's content. */
    class BackgroundContainer(private val view: View) {
        fun setContainerBackground(drawableRes: Int) = view.setBackgroundResource(drawableRes)
    }

    /** The sheet's background holder under the name the sheets use. */
    val bottomSheetDialog: BackgroundContainer? get() = backgroundContainer
}
