package m4

import android.app.Activity

/** Closes an activity. */
class ActivityFinisher(private val activity: Activity) {
    fun finish() {
        activity.finish()
    }

    /** For a view's context, which is its activity. */
    constructor(context: android.content.Context) : this(context as Activity)

    /** Closes the activity (barcode MultiClickListener's coupon branch). */
    fun execute() = finish()
}
