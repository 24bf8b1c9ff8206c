package cms.viewholder

import android.view.View
import android.widget.TextView
import cms.R
import cmsitem.ActivityAItem
import viewholder.CountdownViewHolder

/**
 * Countdown row of an activity module (an ActivityAItem): the activity's name and the time left
 * until it starts, or, once started, until it ends; an ended activity shows that it has ended.
 */
class CmsCountdownViewHolder(itemView: View) : CmsViewHolder(itemView), CountdownViewHolder {

    private val titleView: TextView = itemView.findViewById(R.id.cms_countdown_title)
    private val timeView: TextView = itemView.findViewById(R.id.cms_countdown_time)
    private var item: ActivityAItem? = null
    private var shownText: String? = null

    override fun bind(data: Any?) {
        item = data as ActivityAItem
        titleView.text = data.data.title
        shownText = null
        updateCountdown(System.currentTimeMillis(), true)
    }

    /** Starts showing the countdown from [currentTimeMillis] (the row came on screen). */
    fun start(currentTimeMillis: Long, force: Boolean) {
        updateCountdown(currentTimeMillis, force)
    }

    override fun updateCountdown(currentTimeMillis: Long, force: Boolean) {
        val detail = item?.data ?: return
        val context = itemView.context
        val start = detail.startTime
        val end = detail.endTime
        val text = when {
            start != null && currentTimeMillis < start ->
                context.getString(R.string.cms_countdown_starts_in, format(start - currentTimeMillis))
            end != null && currentTimeMillis < end ->
                context.getString(R.string.cms_countdown_ends_in, format(end - currentTimeMillis))
            end != null -> context.getString(R.string.cms_countdown_ended)
            else -> ""
        }
        if (force || text != shownText) {
            timeView.text = text
            shownText = text
        }
    }

    companion object {
        /** [millis] as "d days HH:mm:ss" (without the days under one day). */
        @JvmStatic
        fun format(millis: Long): String {
            val totalSeconds = millis / 1000
            val days = totalSeconds / 86400
            val hours = totalSeconds % 86400 / 3600
            val minutes = totalSeconds % 3600 / 60
            val seconds = totalSeconds % 60
            val time = String.format("%02d:%02d:%02d", hours, minutes, seconds)
            return if (days > 0) "${days}d $time" else time
        }
    }
}
