package app.util

import android.view.View

/** Sets [listener] on this view, or on each view a ConstraintLayout Group references ([ViewClicks]). */
fun View.setClickListener(listener: View.OnClickListener?) = ViewClicks.setClickListener(this, listener)
