/*
 * Shows a non-cancelable dialog with an employee's referral details. These are the configured
 * referral code as title (or a string resource when it is empty), the name and employee code from
 * arguments, the theme logo, and an analytics-tracked close button. onStart sizes the window to
 * 80% of the screen width. After the view is built, when the context is a FragmentActivity, the
 * dialog also shows a PromptDialog. That prompt gets the referral-code argument and a
 * QrCodeListener bound to this fragment.
 */
package com.torlanix.referee

import analytics.AnalyticsTracker
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.internal.StabilityInferred
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import config.AppConfig
import databinding.EmployeeReferralCodePopupBinding
import prompt.PromptDialog
import qrcode.QrCodeListener
import res.R
import theme.ThemeManager
import util.StringUtils

@StabilityInferred(parameters = 0)
class EmployeeReferralCodePopup : DialogFragment() {

    /**
     * Assigned in onCreateView, which runs before onViewCreated reads it.
     */
    private lateinit var binding: EmployeeReferralCodePopupBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = EmployeeReferralCodePopupBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // For example, a 1080-pixel-wide screen gives 864, while the height wraps the content.
        val width = (resources.displayMetrics.widthPixels * 0.8f).toInt()
        val window = dialog?.window
        // dialog can be null when the fragment is not shown as a dialog, and then the window setup
        // is skipped.
        if (window != null) {
            window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT)
            window.setBackgroundDrawableResource(R.drawable.bg_employee_referral_code_popup)
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Back presses and outside touches do not dismiss the dialog, so only closeBtn's dismiss()
        // closes it.
        isCancelable = false
        binding.apply {
            var referralCode = AppConfig.employeeReferralCode
            if (StringUtils.isNullOrEmpty(referralCode)) {
                referralCode = root.context.getString(R.string.brivanor_item_employee_referral_code)
            }
            title.text = referralCode
            // A missing argument bundle or key yields an empty name.
            name.text = arguments?.getString("arg_employee_name", "") ?: ""
            employeeCode.text = this@EmployeeReferralCodePopup.requireContext().getString(
                R.string.employee_referral_code_popup_employee_code,
                arguments?.getString("arg_employee_code", "") ?: ""
            )
            AnalyticsTracker.getInstance().also { analytics ->
                analytics.trackView(closeBtn)
            }
            shopLogo.setImageDrawable(ThemeManager.getInstance().logo.getDrawable())
            closeBtn.setOnClickListener { dismiss() }
        }
        val activity = this@EmployeeReferralCodePopup.context
        // The PromptDialog needs a FragmentActivity, so it is skipped when the context is null or
        // some other type.
        if (activity != null && activity is FragmentActivity) {
            // The same size value is passed for width and height of the QR code
            val promptDialog = PromptDialog()
            val requestCode = PromptDialog.getRequestCode(activity)
            promptDialog.show(
                QrCodeListener(this@EmployeeReferralCodePopup),
                requestCode,
                requestCode,
                arguments?.getString("arg_employee_referral_code", "") ?: "",
                "QR_CODE",
                99
            )
        }
    }
}
