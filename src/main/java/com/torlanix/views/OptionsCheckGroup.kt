package com.torlanix.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.CheckBox
import android.widget.LinearLayout
import com.torlanix.R

/**
 * The register pages' opt-in check boxes: notifications (by SMS, or split into SMS and e-mail) and
 * the member's interests.
 */
class OptionsCheckGroup @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : LinearLayout(context, attrs) {

    enum class OptionType { Notify }

    private val notify = CheckBox(context).apply { setText(R.string.login_options_notify) }
    private val notifyEmail = CheckBox(context).apply { setText(R.string.login_options_notify_email); visibility = View.GONE }
    private val interested = CheckBox(context).apply { setText(R.string.login_options_interested); visibility = View.GONE }

    init {
        orientation = VERTICAL
        addView(notify)
        addView(notifyEmail)
        addView(interested)
    }

    /** Shows option [type]; [isSplit] splits the notification opt-in into SMS and e-mail. */
    fun setupOption(type: OptionType, isSplit: Boolean) {
        notify.visibility = View.VISIBLE
        notifyEmail.visibility = if (isSplit) View.VISIBLE else View.GONE
    }

    fun setOptionStatus(type: OptionType, isSplit: Boolean) = setupOption(type, isSplit)

    /** The notification opt-in's state as the listeners flip it (login.LoginOnClickListener, app.ixnomex.ui.OptionClickHandler). */
    inner class Group {
        var checked: Boolean
            get() = notify.isChecked
            set(value) { notify.isChecked = value }
        @get:JvmName("isCheckedState")
        @set:JvmName("setCheckedState")
        var isChecked: Boolean
            get() = checked
            set(value) { checked = value }
    }

    val group = Group()
    val state get() = group

    /** Redraws the group from its state (the check box shows it already). */
    fun refresh() = Unit
    fun updateViews() = refresh()

    fun setNotifyChecked(checked: Boolean) {
        notify.isChecked = checked
        notifyEmail.isChecked = checked
    }

    fun setInterestedItemVisibility(visible: Boolean) {
        interested.visibility = if (visible) View.VISIBLE else View.GONE
    }

    /** The member agreed to notifications (SMS). */
    val isNotifyChecked: Boolean
        get() = notify.isChecked

    /** The member agreed to e-mail notifications (split opt-in), else as [isNotifyChecked]. */
    val isNotifyEmailChecked: Boolean
        get() = if (notifyEmail.visibility == View.VISIBLE) notifyEmail.isChecked else notify.isChecked

    val isInterestedChecked: Boolean
        get() = interested.visibility == View.VISIBLE && interested.isChecked

    /** The opt-in choices sent with a member profile save. */
    class CheckState(val flag: Boolean, val first: Boolean, val second: Boolean, val third: Boolean)

    /**
     * The options' checks as app.productcard's dispatchers flip them (all, each of four, the extra one); the first
     * three are the notify, e-mail and interest boxes.
     */
    inner class CheckStatus {
        var allChecked = false
        var firstChecked: Boolean
            get() = notify.isChecked
            set(value) { notify.isChecked = value }
        var secondChecked: Boolean
            get() = notifyEmail.isChecked
            set(value) { notifyEmail.isChecked = value }
        var thirdChecked: Boolean
            get() = interested.isChecked
            set(value) { interested.isChecked = value }
        var fourthChecked = false
        var extraChecked = false
    }

    val checkState = CheckStatus()

    fun refreshViews() = refresh()

    /** The opt-ins as LoginClickListener reads them: the notify box is the required one. */
    val optionsStatus: OptionsStatus
        get() = OptionsStatus(false, isNotifyChecked, isNotifyEmailChecked, isInterestedChecked)

    /** The group's expand button (app.productcard.ViewClickListener's last branch flips [ButtonLayout.expanded]). */
    inner class ButtonLayout {
        var expanded = true
    }

    val buttonLayout = ButtonLayout()

    /** Collapsed, only the first option shows; expanded, the others show again as they were set up. */
    fun updateExpandedState() {
        for (i in 1 until childCount) {
            val option = getChildAt(i)
            if (buttonLayout.expanded) {
                (option.tag as? Int)?.let { option.visibility = it }
            } else {
                option.tag = option.visibility
                option.visibility = View.GONE
            }
        }
    }
}
