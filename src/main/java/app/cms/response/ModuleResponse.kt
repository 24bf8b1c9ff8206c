package app.cms.response

import com.torlanix.data.model.cms.CmsModuleEnum

/**
 * One module of a CMS page as the server sent it, before its parser reads it: its type, its key,
 * its settings [data] and the module's raw data [source].
 */
class ModuleResponse<D, S>(
    val moduleType: CmsModuleEnum,
    val moduleKey: String,
    val data: D,
    val source: S,
)
