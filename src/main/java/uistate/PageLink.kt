package uistate

/** A page the member zone opens ([url]; [target]: how, e.g. "_blank") (BrivaNorFragmentAction). */
class PageLink(val url: String?, val target: String?)
