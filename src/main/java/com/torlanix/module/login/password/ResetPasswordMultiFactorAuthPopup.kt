/*
 * Shows a bottom sheet that reads a JSON list of auth field items from its arguments and reveals
 * one input group for each selected field's type. It also adds a two-colour disclaimer and wires
 * the help, divider and submit clicks to listener objects that hold this fragment. The binding is
 * assigned in onCreateView, and onViewCreated relies on it, so the two must run in that order.
 */
package com.torlanix.module.login.password

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.gson.reflect.TypeToken
import com.torlanix.base.views.custom.NyBottomSheetDialogFragment
import com.torlanix.data.model.login.AuthFieldType
import com.torlanix.data.model.login.MultiFactorAuthField
import login.bridge.LoginDrawableIds
import login.bridge.LoginStringIds
import json.GsonProvider
import ea.ColorRes
import analytics.AnalyticsTracker
import app.binding.PhoneInputBinding
import p5.SpanTextUtils
import app.listeners2.ActionClickListener
import app.listeners2.MultiActionClickListener
import app.listeners2.VerifyActionClickListener
import login.password.ui.AuthFieldItem

class ResetPasswordMultiFactorAuthPopup : NyBottomSheetDialogFragment() {
    companion object {
        /**
         * Pads the value to at least two digits: 5 becomes "05", 12 stays "12", and 123 stays
         * "123".
         */
        fun Int.formatTwoDigits(): String {
            return String.format("%02d", this)
        }

        /** The day as the verify items' birthday writes it (two digits): VerifyActionClickListener's month-year form. */
        fun formatDay(day: Int): String = day.formatTwoDigits()
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: PhoneInputBinding
    var onFieldsSelected: ((List<MultiFactorAuthField>) -> Unit)? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): View {
        return PhoneInputBinding.inflate(inflater, container, false)
            .also { binding = it }
            .root
            .also {
                // The sheet takes 90% of the screen height, truncated: 2000 px gives 1800, and
                // 1999 px gives 1799.
                val bottomSheetHeight = (it.context.resources.displayMetrics.heightPixels * 0.9).toInt()
                it.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottomSheetHeight)
            }
    }

    fun getFieldList(): List<AuthFieldItem> {
        // A missing arguments bundle or key becomes an empty string, for which Gson returns null;
        // malformed JSON throws instead.
        val fieldListJson = arguments?.getString("arg_field_list", "") ?: ""
        // The anonymous TypeToken keeps the generic element type, so Gson builds AuthFieldItem
        // objects rather than maps; a null result becomes an empty list.
        return GsonProvider.gson.fromJson(fieldListJson, object : TypeToken<List<AuthFieldItem>>() {}.type) ?: emptyList()
    }

    /** The fields the submit checks (VerifyActionClickListener): the field list, each required when selected. */
    fun getVerifyItems(): List<AuthFieldItem> = getFieldList()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val backgroundContainerId = LoginDrawableIds.bg_reset_password_multi_factor_auth_popup
        // If the base class provides no container, the background is not set.
        backgroundContainer?.apply {
            setContainerBackground(backgroundContainerId)
        }

        // Only selected fields change visibility, and groups are only ever made visible, never
        // hidden; duplicate or unmatched field types leave the layout as it was.
        getFieldList()
            .filter { it.isSelected }
            .forEach { field ->
                when (field.fieldType) {
                    AuthFieldType.Birthday -> {
                        // TYPE_NULL stops keyboard text entry into phoneInput.
                        binding.phoneInput.inputType = android.text.InputType.TYPE_NULL
                        binding.phoneGroup.visibility = View.VISIBLE
                    }

                    AuthFieldType.Email -> {
                        binding.emailGroup.visibility = View.VISIBLE
                    }

                    AuthFieldType.IdNumber -> {
                        binding.codeGroup.visibility = View.VISIBLE
                    }

                    else -> {}
                }
            }

        AnalyticsTracker.getInstance().trackView(binding.submitButton)

        // The two parts are appended in order: the first in black, the second in regular red.
        val disclaimerString = SpannableStringBuilder().apply {
            SpanTextUtils.appendSpanned(
                this,
                requireContext().getString(LoginStringIds.reset_password_verify_popup_disclaimer_1),
                ForegroundColorSpan(binding.root.context.getColor(ColorRes.cms_color_black)),
            )
            SpanTextUtils.appendSpanned(
                this,
                requireContext().getString(LoginStringIds.reset_password_verify_popup_disclaimer_2),
                ForegroundColorSpan(binding.root.context.getColor(ColorRes.cms_color_regularRed)),
            )
        }
        binding.emailLabel.text = disclaimerString

        // Each listener is given this fragment and an integer, and the integers are passed as they
        // stand.
        binding.helpIcon.setOnClickListener(MultiActionClickListener(this, 1))
        binding.divider.setOnClickListener(ActionClickListener(this, 2))
        binding.submitButton.setOnClickListener(VerifyActionClickListener(this, 2))
    }
}
