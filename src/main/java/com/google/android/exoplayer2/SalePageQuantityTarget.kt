package com.google.android.exoplayer2

/** The screen a sale page's quantity update is for (the app's own merged helper). */
class SalePageQuantityTarget(@JvmField val screen: Any?)
