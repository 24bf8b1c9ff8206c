/*
 * Handles verify-style clicks by actionType. It forwards a toolbox button click, starts a card
 * binding operation, submits the reset-password multi-factor form, or validates and returns a
 * loyalty-point input before dismissing that dialog. The form path reads the popup's fields, marks
 * blank ones with a warning and a warning background, and sends the collected fields to a
 * MultiFactorAuthSubmitAction only when no collected value is blank.
 */
package app.listeners2

import android.view.View
import androidx.core.content.ContextCompat
import app.config.AppConfig
import app.login.password.AuthKey
import app.login.password.MultiFactorAuthSubmitAction
import app.loyaltypoint.LoyaltyPointDetailDialog
import app.brivanor.cardmanager.OpenBindCardRouteAction
import app.util.LayoutInflaterProvider
import com.torlanix.data.model.login.MultiFactorAuthField
import com.torlanix.data.model.brivanor.MembershipCardOperationType
import com.torlanix.floatingtoolbox.view.FloatingToolbox
import com.torlanix.brivanor.v3.cardmanager.MemberCardManagerFragment
import com.torlanix.brivanor.v3.cardmanager.MemberCardViewModel
import com.torlanix.module.login.password.ResetPasswordMultiFactorAuthPopup
import java.util.Locale
import login.bridge.Drawables

// actionType selects which screen's click handling runs for target
class VerifyActionClickListener(val target: Any, val actionType: Int): View.OnClickListener {

    override fun onClick(v: View?) {
        when (actionType) {
            0 -> {
                target as FloatingToolbox
                target.presenter.onToolboxButtonClick()
            }
            1 -> {
                target as MemberCardManagerFragment
                // The fragment's view model, the Binding operation type and an
                // OpenBindCardRouteAction built on the fragment are all handed to
                // performOperation.
                MemberCardViewModel.performOperation(
                    target.getViewModel(),
                    MembershipCardOperationType.Binding,
                    OpenBindCardRouteAction(target)
                )
            }
            2 -> {
                target as ResetPasswordMultiFactorAuthPopup
                val submitAction = MultiFactorAuthSubmitAction(target)

                val mockResponse = target.getVerifyItems().run {
                    // Only required items become fields, each named by its type's name. Because
                    // map visits every item, all blank required fields get their warnings in a
                    // single pass rather than stopping at the first one.
                    this.filter { it.isRequired }.map {
                        val result = MultiFactorAuthField(it.type.name).apply {

                            when(it.type) {
                                AuthKey.IdNumber -> {
                                    // Locale.ROOT keeps the uppercasing the same on every device
                                    // locale.
                                    val text = target.binding.idNumberField.text.toString().uppercase(Locale.ROOT)
                                    // isBlank treats whitespace-only input as empty, so such input
                                    // shows the warning and leaves value unset.
                                    if (!text.isBlank()) {
                                        value = text
                                        target.binding.idNumberWarning.visibility = View.GONE
                                        target.binding.idNumberField.background = ContextCompat.getDrawable(
                                            target.requireContext(),
                                            Drawables.bg_verify_field
                                        )
                                    } else {
                                        target.binding.idNumberWarning.visibility = View.VISIBLE
                                        target.binding.idNumberField.background = ContextCompat.getDrawable(
                                            target.requireContext(),
                                            Drawables.bg_verify_field_warning
                                        )
                                    }
                                }
                                AuthKey.Birthday -> {
                                    val text = target.binding.birthdayField.text.toString()
                                    if (!text.isBlank()) {
                                        // In month-and-year mode, the picked text is followed by a
                                        // dash and the formatted day 1, so every submitted
                                        // birthday ends in a day part.
                                        value = if(AppConfig.isBirthdayMonthYearOnly()) {
                                            text + "-" + ResetPasswordMultiFactorAuthPopup.formatDay(1)
                                        } else {
                                            text
                                        }
                                        target.binding.birthdayWarning.visibility = View.GONE
                                        target.binding.birthdayField.background = ContextCompat.getDrawable(
                                            target.requireContext(),
                                            Drawables.bg_verify_field
                                        )
                                    } else {
                                        target.binding.birthdayWarning.visibility = View.VISIBLE
                                        target.binding.birthdayField.background = ContextCompat.getDrawable(
                                            target.requireContext(),
                                            Drawables.bg_verify_field_warning
                                        )
                                    }
                                }
                                AuthKey.Email -> {
                                    // Unlike the ID number, the email is taken exactly as typed,
                                    // without uppercasing.
                                    val text = target.binding.emailField.text.toString()
                                    if (!text.isBlank()) {
                                        value = text
                                        target.binding.emailWarning.visibility = View.GONE
                                        target.binding.emailField.background = ContextCompat.getDrawable(
                                            target.requireContext(),
                                            Drawables.bg_verify_field
                                        )
                                    } else {
                                        target.binding.emailWarning.visibility = View.VISIBLE
                                        target.binding.emailField.background = ContextCompat.getDrawable(
                                            target.requireContext(),
                                            Drawables.bg_verify_field_warning
                                        )
                                    }
                                }
                                else -> Unit
                            }
                        }
                        // Types other than the three above return a field whose value this code
                        // leaves untouched.
                        result
                    }
                }

                // An empty list skips the check and is submitted as is. Any blank value blocks
                // submission and leaves the warnings set above on screen.
                if (mockResponse.isNotEmpty() && mockResponse.any { it.value.isBlank() }) {
                    // A required field is blank; nothing is submitted
                } else {
                    // The keyboard is hidden from both the email and ID number fields before
                    // submitting, whichever one held focus.
                    LayoutInflaterProvider.hideKeyboard(target.requireContext(), target.binding.emailField)
                    LayoutInflaterProvider.hideKeyboard(target.requireContext(), target.binding.idNumberField)
                    submitAction.invoke(mockResponse)
                }
            }
            else -> {
                target as LoyaltyPointDetailDialog
                // validateInput returns a pair whose parts are passed to onResult together with
                // true, and onResult runs before the dialog is dismissed.
                val validateResult = target.validateInput(target.getInputEditText().text.toString())
                target.onResult.invoke(true, validateResult.first, validateResult.second)
                target.dismiss()
            }
        }
    }
}
