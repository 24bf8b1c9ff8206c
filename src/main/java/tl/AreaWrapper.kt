package tl

/** An area row of the PX area choice (gap named by app.paymentui.ActionClickListener). */
class AreaWrapper(val id: Int, val name: String)
