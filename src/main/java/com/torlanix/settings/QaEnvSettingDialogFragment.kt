package com.torlanix.settings

import android.app.Dialog
import android.os.Bundle
import android.text.InputType
import android.widget.EditText
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import resources.R

/**
 * The debug menu's QA environment switch: shows the backend the app talks to (the host setting
 * `torlanix.host` that [config.AppConfig.domain] reads on every call) and, on OK, points the app at
 * the address entered, e.g. a QA server. A blank entry keeps the current backend.
 */
class QaEnvSettingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val context = requireContext()
        val input = EditText(context).apply {
            inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_URI
            setText(config.AppConfig.domain())
        }
        return AlertDialog.Builder(context)
            .setTitle(R.string.qa_env_setting_title)
            .setView(input)
            .setPositiveButton(android.R.string.ok) { _, _ ->
                val host = input.text.toString().trim()
                if (host.isNotEmpty()) System.setProperty("torlanix.host", host)
            }
            .setNegativeButton(android.R.string.cancel, null)
            .create()
    }
}
