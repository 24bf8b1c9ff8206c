/*
 * Dialog that builds its view model on a repository for carrier kind CARRIER_ID and the member
 * helper, then asks it for the saved code. It observes two streams: the loaded code fills the
 * input, and the save result either reports the typed code to [callback] and closes, or colours
 * the input and shows a message. The save button goes to an outside listener built with this
 * dialog and kind 1. The input's focus changes go to CarrierInputFocusListener. root is set in
 * onCreateView, so every view lookup here must come after that.
 */
package com.torlanix.brivanor.barcode.dratera

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import com.torlanix.R
import dratera.CarrierInputFocusListener
import dratera.UpdateDrateRaRepo
import dratera.UpdateDrateRaViewModelFactory
import member.MemberHelper

/**
 * The member's invoice carrier code: shows the saved code, saves a new one and shows
 * the server's message when it is refused.
 */
class UpdateDrateRaDialog : DialogFragment() {

    interface Callback {
        fun onCodeSaved(code: String)
    }

    var callback: Callback? = null
    var isErrorShown = false
    private lateinit var root: View
    /**
     * The lookup is lazy so it runs on first use, after onCreateView has set root; reading it
     * earlier throws because root is lateinit.
     */
    val errorMessageView: Lazy<TextView> = lazy { root.findViewById<TextView>(R.id.dratera_error) }

    /**
     * The field is looked up again on each call rather than cached.
     */
    fun getCarrierCodeInput(): EditText = root.findViewById(R.id.dratera_input)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        root = inflater.inflate(R.layout.dratera_update_dialog, container, false)
        return root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The provider keyed to this fragment returns the existing model when there is one. The
        // factory and repository built here are only used when no model exists yet.
        viewModel = ViewModelProvider(this, UpdateDrateRaViewModelFactory(UpdateDrateRaRepo(CARRIER_ID, MemberHelper(requireContext()))))[UpdateDrateRaViewModel::class.java]
        // The events are lazy holders, and .value creates each LiveData on first access. Observing
        // with viewLifecycleOwner stops delivery once the view is destroyed.
        viewModel.carrierCodeEvent.value.observe(viewLifecycleOwner) { getCarrierCodeInput().setText(it) }
        viewModel.updateResultEvent.value.observe(viewLifecycleOwner) { state ->
            when (state) {
                is UpdateDrateRaState.Success -> {
                    // The code reported is whatever the input holds when the success arrives.
                    callback?.onCodeSaved(getCarrierCodeInput().text.toString())
                    dismiss()
                }
                is UpdateDrateRaState.Error -> {
                    isErrorShown = true
                    getCarrierCodeInput().setTextColor(requireContext().getColor(R.color.dratera_error_color))
                    // An empty server message falls back to the default error string.
                    errorMessageView.value.text = state.message.ifEmpty { getString(R.string.dratera_error_default) }
                    errorMessageView.value.visibility = View.VISIBLE
                    getCarrierCodeInput().clearFocus()
                }
            }
        }
        getCarrierCodeInput().onFocusChangeListener = CarrierInputFocusListener(this)
        view.findViewById<View>(R.id.dratera_save).setOnClickListener(app.ui.dialog2.DismissClickListener(this, 1))
        // The load starts only after both observers and the listeners are in place.
        viewModel.getCarrierCode()
    }

    companion object {
        /** The carrier kind asked for: the mobile barcode carrier. */
        const val CARRIER_ID = 1
    }

    /** The save listener ClickHandler's kind 1 calls. */
    interface SaveListener {
        fun onSaveListener()
    }

    var mListener: SaveListener? = null

    // DismissClickListener's branch 1 (the save button) reads these.
    lateinit var viewModel: UpdateDrateRaViewModel
    val carrierEditText: EditText get() = getCarrierCodeInput()
    val errorTextView: TextView get() = errorMessageView.value
    /**
     * Both names read and write the same isErrorShown flag.
     */
    var hasError: Boolean
        get() = isErrorShown
        set(value) { isErrorShown = value }

    /** Shows [message] under the code in the error colour. */
    fun showError(message: String) {
        // Same styling as the Error branch above, but the message is used as given and focus is
        // left unchanged.
        isErrorShown = true
        getCarrierCodeInput().setTextColor(requireContext().getColor(R.color.dratera_error_color))
        errorMessageView.value.text = message
        errorMessageView.value.visibility = View.VISIBLE
    }
}
