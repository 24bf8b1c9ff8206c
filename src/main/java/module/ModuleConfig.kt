package module

/** The settings of one shop module; [pageId] is the Facebook page of the FacebookPage module. */
class ModuleConfig(val pageId: String?) {
    /** The module's id: the Facebook page of the FacebookPage module. */
    fun id(): String? = pageId
}
