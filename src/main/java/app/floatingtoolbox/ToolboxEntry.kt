package app.floatingtoolbox

/** The kinds of the floating toolbox's entries; [value] is what the click hit names. */
enum class ToolboxType(val value: String) {
    LiveChat("LiveChat"),
    CustomLink("CustomLink"),
}

/** One entry of the floating toolbox: its kind, its label (null: the kind's own name) and its link. */
class ToolboxEntry(val type: ToolboxType, val label: String?, val link: String)
