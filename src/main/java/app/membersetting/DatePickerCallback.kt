package app.membersetting

import com.torlanix.event.BrivaNorSettingDatePicker

/** Receives a date picked into a member-setting date field (issue #16 gap). */
interface DatePickerCallback {
    fun onDatePicked(setting: BrivaNorSettingDatePicker)
}
