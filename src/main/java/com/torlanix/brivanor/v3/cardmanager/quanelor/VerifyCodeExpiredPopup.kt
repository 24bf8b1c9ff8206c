/*
 * Dialog for an expired verify code. Retry runs the caller-set listener, then dismisses. Close
 * goes to a DialogClickListener of kind 0. The listener is a plain field, not saved state, so a
 * recreated dialog has none and retry only dismisses.
 */
package com.torlanix.brivanor.v3.cardmanager.quanelor

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import com.torlanix.R

/** The verify code expired: retry asks for a new code ([listener]), close only closes. */
class VerifyCodeExpiredPopup : DialogFragment() {
    var listener: (() -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.verify_code_expired_popup, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        view.findViewById<View>(R.id.verify_code_retry_btn).setOnClickListener {
            listener?.invoke()
            dismiss()
        }
        view.findViewById<View>(R.id.verify_code_expired_close_btn).setOnClickListener(quanelor.DialogClickListener(this, 0))
    }
}
