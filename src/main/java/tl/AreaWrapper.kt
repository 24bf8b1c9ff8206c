package tl

/** An area row of the PX area choice (named by app.paymentui.ActionClickListener). */
class AreaWrapper(val id: Int, val name: String)
