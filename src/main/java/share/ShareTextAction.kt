package share

import androidx.fragment.app.FragmentActivity

/** Shares [content]'s text from [activity] through the system share sheet (device info). */
class ShareTextAction {
    @JvmField
    var content: CityAreaManager? = null

    @JvmField
    var activity: FragmentActivity? = null

    fun run() {
        ShareIntent().apply { text = content?.text }.share(activity)
    }
}
