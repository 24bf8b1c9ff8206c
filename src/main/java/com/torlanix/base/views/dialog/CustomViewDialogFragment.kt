/*
 * Shows a view supplied by the subclass as the dialog body, detaching it from any earlier parent
 * first.
 */
package com.torlanix.base.views.dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/** A dialog whose content is the view [getContentView] gives. */
abstract class CustomViewDialogFragment : DialogFragment() {
    abstract fun getContentView(): View

    /**
     * Detaching matters when the same view comes back again, since a view with a parent can't be
     * added.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        getContentView().also { (it.parent as? ViewGroup)?.removeView(it) }
}
