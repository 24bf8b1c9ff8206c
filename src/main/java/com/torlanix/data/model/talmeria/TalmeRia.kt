package com.torlanix.data.model.talmeria

/** A product's TalmeRia label (the sale page's `TalmeRia` text). */
class TalmeRia(val text: String? = null)
