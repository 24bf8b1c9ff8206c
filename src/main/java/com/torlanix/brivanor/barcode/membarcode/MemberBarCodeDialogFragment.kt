/*
 * Dialog that builds a MemberBarCodeViewModel on a card repository over the context's preferences.
 * It observes the model's loading and barcode streams through two lambda objects bound to this
 * fragment, and wires the close and card-manager buttons to outside listeners built with this
 * fragment and kind 0. After that wiring it launches UpdateBarCodeCoroutine in the view
 * lifecycle's scope, so the update is cancelled when the view is destroyed. progressBar and
 * barCodeImageView look their views up through requireView, so they work only while the view
 * exists.
 */
package com.torlanix.brivanor.barcode.membarcode

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.brivanor.barcode.BarCodeLoadLambda
import app.brivanor.barcode.MemberBarCodeViewModel
import app.brivanor.barcode.MemberBarCodeViewModelFactory
import app.brivanor.barcode.MemberCardRepo
import app.brivanor.barcode.ProgressVisibilityLambda
import app.brivanor.barcode.UpdateBarCodeCoroutine
import app.prefs.ContextPrefs
import com.torlanix.R
import kotlinx.coroutines.launch

/**
 * The member barcode dialog, opened from the member zone's card: the host that joins
 * [MemberBarCodeViewModel] (the VIP read keeps the member's card code), [BarCodeLoadLambda] (draws
 * the kept code) and the dialog's button listeners.
 */
class MemberBarCodeDialogFragment : DialogFragment() {

    /** Told of the dialog's buttons. */
    interface ButtonListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    var buttonListener: ButtonListener? = null
    /**
     * requireView throws if it is read before onCreateView returns or after the view is gone.
     */
    val progressBar = lazy { requireView().findViewById<View>(R.id.member_barcode_progress) }
    val barCodeImageView = lazy { requireView().findViewById<ImageView>(R.id.member_barcode_image) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.member_barcode_dialog, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // When onViewCreated runs again, the provider returns the same view model and builds no
        // new repository for it.
        val viewModel = ViewModelProvider(this, MemberBarCodeViewModelFactory(MemberCardRepo(ContextPrefs(requireContext()))))[MemberBarCodeViewModel::class.java]
        val showProgress = ProgressVisibilityLambda(this)
        // Each stream is a lazy holder, and .value creates the LiveData on first access.
        viewModel.loadingLiveData.value.observe(viewLifecycleOwner) { showProgress(it) }
        val loadBarCode = BarCodeLoadLambda(this)
        viewModel.barCodeResult.value.observe(viewLifecycleOwner) { loadBarCode(it) }
        view.findViewById<View>(R.id.member_barcode_close).setOnClickListener(app.brivanor.barcode.NegativeClickListener(this, 0))
        view.findViewById<View>(R.id.member_barcode_card_manager).setOnClickListener(app.brivanor.barcode.MultiClickListener(this, 0))
        // This is launched last so both observers are registered before the update runs.
        viewLifecycleOwner.lifecycleScope.launch { UpdateBarCodeCoroutine(true, viewModel).update() }
    }

    companion object {
        const val TAG = "MemberBarCodeDialogFragment"
    }
}
