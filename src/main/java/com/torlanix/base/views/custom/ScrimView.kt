package com.torlanix.base.views.custom

import android.content.Context
import android.util.AttributeSet
import android.view.View

/** The dimmed backdrop behind a bottom sheet; shown while the sheet is. */
class ScrimView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : View(context, attrs)
