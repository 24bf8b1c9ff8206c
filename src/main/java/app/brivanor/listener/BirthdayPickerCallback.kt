/*
 * Decides, when a date is picked, whether to write it straight into the settings screen or to show
 * a dialog first. Dates that are not birthdays go through at once. For birthdays, a Normal VIP
 * status shows a warning only when the birthday is a required, in-use column and its field is
 * empty; any other status shows an error-style dialog. In every branch the date reaches
 * updateBirthdayText only through updateDate, called either directly or from the dialog's click
 * handler.
 */
package app.brivanor.listener

import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.callbacks.StringRes2
import app.brivanor.BrivaNorHelper
import app.membersetting.DatePickerCallback
import app.membersetting.VipStatusType
import app.resources.StringResources
import com.torlanix.base.views.dialog.ErrorDialogFragment
import com.torlanix.data.model.brivanor.RegistrationSettingMember
import com.torlanix.data.model.brivanor.VipMemberItemCommon
import com.torlanix.event.BrivaNorSettingDatePicker
import com.torlanix.brivanor.membersetting.BrivaNorSettingFragment
import com.torlanix.settings.referee.LocationRefereeListFragment

class BirthdayPickerCallback(private val fragment: Fragment) : DatePickerCallback,
    LocationRefereeListFragment.RefereeListener {

    override fun onDatePicked(setting: BrivaNorSettingDatePicker) {
        // The fragment must be a BrivaNorSettingFragment, or this cast throws.
        val thisFragment = fragment as BrivaNorSettingFragment
        // A local helper, so every branch pushes the same picked values from setting into the
        // fragment.
        fun updateDate() {
            thisFragment.updateBirthdayText(
                setting.editText,
                setting.year,
                setting.month,
                setting.day,
                setting.isBirthday
            )
        }
        if (!setting.isBirthday) {
            updateDate()
        } else {
            // The status is read from the view model's current state at the moment of picking, not
            // when the dialog was opened.
            if (thisFragment.viewModel.currentState().vipStatus == VipStatusType.Normal) {
                // This is null when registerInfo is null, and hasBirthdayWarning then returns
                // false.
                val member = thisFragment.viewModel.currentState().registerInfo?.mustFillInfo
                // true when the birthday is a required column in use and the field is still empty
                fun hasBirthdayWarning(registrationMember: RegistrationSettingMember?): Boolean {
                    if (BrivaNorHelper.isValidMember(registrationMember) && registrationMember?.registrationSettingEntity != null) {
                        val entity = registrationMember.registrationSettingEntity
                        if (entity != null && entity.requiredProfile != null && entity.requiredProfile.columnList != null) {
                            // Only whether a matching column exists matters here; if none is
                            // found, the function returns false early.
                            entity.requiredProfile.columnList.firstOrNull { item ->
                                item != null && item.isUsing && VipMemberItemCommon.TYPE.BIRTHDAY.toString() == item.columnName
                            } ?: return false
                            // A birthday column that is already filled passes straight through, so
                            // the warning appears only while the field holds no text.
                            return setting.editText.text != null && setting.editText.text.isEmpty()
                        }
                    }
                    return false
                }
                if (hasBirthdayWarning(member)) {
                    // The date is written only if the user taps OK; closing the dialog any other
                    // way leaves the field unchanged.
                    AlertDialog.Builder(thisFragment.requireContext())
                        .setMessage(StringRes2.brivanor_setting_registration_birthday_warning_text)
                        .setPositiveButton(StringRes2.ok) { _, _ ->
                            updateDate()
                        }
                        .show()
                } else {
                    updateDate()
                }
            } else {
                // This throws if the fragment is no longer attached to an activity when the pick
                // arrives.
                val thisActivity = thisFragment.activity!!
                thisActivity.getString(StringResources.dialog_error_title)
                val title = thisActivity.getString(StringRes2.member_zone_birthday_change_title)
                val message = thisActivity.getString(StringRes2.member_zone_birthday_change_content)
                val clickListener: DialogInterface.OnClickListener =
                    DialogInterface.OnClickListener { _, _ ->
                        updateDate()
                    }
                val supportFragmentManager = thisActivity.supportFragmentManager
                val dialog = ErrorDialogFragment()
                // The listener is set on the dialog instance directly, while title and message
                // travel in its arguments bundle.
                dialog.onClickListener = clickListener
                val bundle = Bundle()
                bundle.putString("title", title)
                bundle.putString("message", message)
                dialog.arguments = bundle
                dialog.show(supportFragmentManager, "com.torlanix.dialog.errorDialog")
            }
        }
    }
}
