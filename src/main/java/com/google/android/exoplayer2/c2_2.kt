package com.google.android.exoplayer2

/** The screen a sale page's quantity update is for (the app's own merged helper). */
class c2_2(@JvmField val a: Any?)
