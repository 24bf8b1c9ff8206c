/*
 * Makes the row expandable only if the text view's last line is ellipsized; it reads getLayout, so
 * it must run after the text view is laid out.
 */
package app.paymentui

import android.widget.TextView

class EllipsisCheckRunnable(val textView: TextView, val expandableView: SingleLineExpandableView) :
    Runnable {
    override fun run() {
        val layout = textView.getLayout()
        val lines = textView.getLineCount()
        val ellipsisCount: Int = layout.getEllipsisCount(lines - 1)
        if (ellipsisCount > 0) {
            expandableView.setIsExpandable(true)
        } else {
            expandableView.setIsExpandable(false)
        }
    }
}
