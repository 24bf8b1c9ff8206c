package app.membersetting

import com.torlanix.event.BrivaNorSettingDatePicker

/** Receives a date picked into a member-setting date field. */
interface DatePickerCallback {
    fun onDatePicked(setting: BrivaNorSettingDatePicker)
}
